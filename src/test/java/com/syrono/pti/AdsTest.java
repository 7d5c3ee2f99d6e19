package com.syrono.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrono.pti.helpers.NotificationKillerService;
import com.syrono.pti.helpers.PdfBroadCastReceiver;
import com.syrono.pti.pdfList.PdfList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    private static void setRemote(String key, String value) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(key, value));
    }

    private static boolean holdsBanner(Activity activity, int container) {
        LinearLayout layout = activity.findViewById(container);
        return layout.getVisibility() == View.VISIBLE && layout.getChildAt(0) instanceof AdView;
    }

    @Test
    public void bannersGoTopOnlyWhenTheRemoteSaysTop() throws Exception {
        Inicio inicio = AppRun.start();
        assertTrue(holdsBanner(inicio, R.id.adviewcontainer_bottom));

        setRemote("config_banner_position", "top");
        setRemote("image_view_banner_position", "left");
        AppRun.pick(inicio, AppRun.picture("a.jpg", 20, 20, Color.RED));
        inicio.findViewById(R.id.btnGerar).performClick();
        assertTrue(holdsBanner(AppRun.open(inicio, Config.class), R.id.adviewcontainer_top));

        ((GridView) inicio.findViewById(R.id.gridGallery)).performItemClick(null, 0, 0);
        AppRun.clickSheet(inicio, R.id.sheet_see);
        assertTrue(holdsBanner(AppRun.open(inicio, Visualizar.class), R.id.adviewcontainer_bottom));
    }

    /** Sends the screen to the background and back, and counts the ad loads that this asked for. */
    private static int adLoadsOnReturn(Activity activity, String tag) {
        int before = ShadowLog.getLogsForTag(tag).size();
        ActivityController<?> controller = AppRun.CONTROLLERS.get(activity);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).size() - before;
    }

    @Test
    public void backInTheForegroundAsksForAnAdButNotOverPdfList() {
        Inicio inicio = AppRun.start();
        assertEquals(1, adLoadsOnReturn(inicio, "onAppOpenAdFailedToLoad"));
        setRemote("app_open_ad_type", "interstitial");
        // "AD NOT LOADED", then the failed load of the interstitial it asked for.
        assertEquals(2, adLoadsOnReturn(inicio, "ADMOB"));

        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_pdf_files);
        AppRun.CONTROLLERS.get(inicio).pause().stop();
        PdfList list = AppRun.open(inicio, PdfList.class);
        assertEquals(0, adLoadsOnReturn(list, "ADMOB"));
    }

    @Test
    public void inlineBannersStandAmongThePdfRows() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        for (String name : new String[]{"a.pdf", "b.pdf", "c.pdf", "d.pdf"}) {
            new File(folder, name).createNewFile();
        }
        Inicio inicio = AppRun.start();
        setRemote("pdf_list_ad_type", "adaptive");
        App.getAppInstance().getAdHelper().initInlineAdaptiveBanners(inicio, 2L);
        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_pdf_files);
        RecyclerView recycler = AppRun.open(inicio, PdfList.class).findViewById(R.id.pdf_recycler_view);
        assertEquals(6, recycler.getAdapter().getItemCount());
        recycler.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View adRow = recycler.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(((LinearLayout) adRow.findViewById(R.id.adaptive_ad_layout)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void removingTheTaskClearsTheNotificationsAndTheReceiverLogs() {
        Activity inicio = AppRun.start();
        NotificationManager notifications = inicio.getSystemService(NotificationManager.class);
        notifications.notify(101, new Notification.Builder(inicio, inicio.getString(R.string.channel_name))
                .setSmallIcon(R.drawable.ic_notification_icon).build());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(NotificationKillerService.class, started).create().startCommand(0, 1).get()
                .onTaskRemoved(new Intent());
        assertEquals(0, shadowOf(notifications).size());

        inicio.sendBroadcast(new Intent(inicio, PdfBroadCastReceiver.class).setAction("com.syrono.pti.TEST"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("BroadCastReceiver").get(0).msg.startsWith("Action: com.syrono.pti.TEST"));
    }
}
