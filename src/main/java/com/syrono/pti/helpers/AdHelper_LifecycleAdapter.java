/*
 * Forwards process lifecycle events to AdHelper: only ON_START is passed on, to onStart, and onAny
 * dispatches return at once. When a MethodCallsLogger is supplied, it must approve the call before
 * onStart runs.
 */
package com.syrono.pti.helpers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AdHelper_LifecycleAdapter implements GeneratedAdapter {
    final AdHelper mReceiver;

    AdHelper_LifecycleAdapter(AdHelper receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
