/*
 * Optional callbacks for app open ad loading and dismissal; each defaults to doing nothing, so
 * callers override only what they need.
 */
package com.syrono.pti.helpers;

public interface AppOpenAdActions {

    default void onAdDismiss() {

    }

    default void onAdLoadedFailed() {

    }

    default void onAdLoaded() {

    }
}
