/*
 * Does no work when started and returns START_NOT_STICKY, so the system does not recreate it after
 * killing it. Its one effect comes in onTaskRemoved: when the app's task is removed, it cancels
 * every notification the app has posted.
 */
package com.syrono.pti.helpers;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class NotificationKillerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("NotificationKillerServ", "Service Started");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("NotificationKillerServ", "Service Destroyed");
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null means the service cannot be bound.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("NotificationKillerServ", "END");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
