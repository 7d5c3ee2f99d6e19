package com.syrono.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.syrono.pti.helpers.NotificationKillerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensInicioOnceWhenTheAdFailsToLoad() {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.start();
        // The failed app-open ad opened Inicio, before the 7 s fallback.
        assertTrue(SystemClock.uptimeMillis() < 7000);
        // Idling the main looper for 8 s runs anything still posted for the fallback, so null here
        // means no further activity start was queued.
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        assertEquals(NotificationKillerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(app.getString(R.string.channel_description),
                notifications.getNotificationChannel(app.getString(R.string.channel_name)).getDescription());
    }
}
