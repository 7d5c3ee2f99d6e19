/*
 * Logs the action and the full intent URI of each broadcast received, then shows a short toast.
 */
package com.syrono.pti.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class PdfBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = "Action: " + intent.getAction() + "\n";
        // URI_INTENT_SCHEME renders the whole intent, extras included, as an intent: URI string.
        String uri = "URI: " + intent.toUri(Intent.URI_INTENT_SCHEME) + "\n";
        String log = action + uri;
        Log.d("BroadCastReceiver", log);

        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
    }
}
