/*
 * Shows an animated splash image while a background task sets up remote config and ads, then opens
 * the Inicio screen. The task reports back through onProgressUpdate on the main thread. An
 * app-open ad that loads is shown, and Inicio starts when it is dismissed. A failed load starts
 * Inicio at once. A timer posted in onCreate starts Inicio anyway unless an ad has loaded by then.
 * The started and openAdLoaded flags are shared by these paths: they make Inicio launch at most
 * once and keep the timer from cutting a shown ad short.
 */
package com.syrono.pti;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrono.pti.helpers.AppOpenAdActions;
import com.syrono.pti.helpers.Constants;
import com.syrono.pti.helpers.NotificationKillerService;

public class SplashScreen extends AppCompatActivity {

    /**
     * Set in onCreate before the task is started; the task and the progress handler read it.
     */
    App app;
    /**
     * Guards startMain so that the timer, a failed ad load or an ad dismissal, whichever comes
     * first, launches Inicio only once.
     */
    boolean started = false;
    /**
     * Set when an app-open ad is about to be shown, so the timeout leaves the launch to the ad's
     * dismissal.
     */
    boolean openAdLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Runs while the app lives, so that removing its task clears its notifications.
        startService(new Intent(this, NotificationKillerService.class));

        ImageView loadingGif = findViewById(R.id.loading_gif);
        Glide.with(this).load(R.drawable.splash).centerInside().into(loadingGif);

        // If getting the App or starting the task throws, Inicio opens at once and the error goes
        // to Crashlytics; the timer below still fires but finds started already set.
        try {
            app = App.getAppInstance();
            new SplashTask().execute();
        } catch (Exception e) {
            Log.e("****SPLASH ERROR****", "startMain: " + e.getMessage(), e);
            startMain();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Fallback after SPLASH_TIMEOUT milliseconds: unless an ad has loaded, Inicio opens even
        // if remote config or the ad fetch is still pending.
        new Handler().postDelayed(() -> {
            Log.e("****SPLASH****","postDelayed");
            if (!openAdLoaded) {
                Log.e("****SPLASH****","Start Main after postDelayed");
                startMain();
            }
        }, Constants.SPLASH_TIMEOUT);
    }

    /**
     * Finishes the splash after launching Inicio so Back does not return here; any later call only
     * logs.
     */
    private void startMain() {
        if (!started) {
            started = true;
            Intent goToMain = new Intent(SplashScreen.this, Inicio.class);
            startActivity(goToMain);
            finish();
        } else {
            Log.i("****SPLASH****","startMain: Already Started");
        }
    }

    /**
     * Runs the remote config setup off the main thread and turns the ad callbacks into progress
     * messages, which AsyncTask delivers on the main thread where activities can be started.
     */
    private final class SplashTask extends AsyncTask<App, PROGRESS_TYPE, Void> {

        @Override
        protected Void doInBackground(App... apps) {

            app.setupFirebaseRemote(task -> {
                // The "adaptive" value of pdf_list_ad_type prepares inline adaptive banners and
                // any other value prepares native ads; number_native_ads sets the count either
                // way.
                if ("adaptive".equals(FirebaseRemoteConfig.getInstance().getString("pdf_list_ad_type"))) {
                    app.getAdHelper().initInlineAdaptiveBanners(
                            SplashScreen.this,
                            FirebaseRemoteConfig.getInstance().getLong("number_native_ads")
                    );
                } else {
                    app.getAdHelper().initNative(
                            SplashScreen.this,
                            FirebaseRemoteConfig.getInstance().getLong("number_native_ads")
                    );
                }

                // Both ad outcomes go through publishProgress so that the handling below runs on
                // the main thread.
                app.getAdHelper().fetchAppOpenAd(new AppOpenAdActions() {
                    @Override
                    public void onAdLoaded() {
                        publishProgress(PROGRESS_TYPE.OPEN_AD);
                    }

                    @Override
                    public void onAdLoadedFailed() {
                        publishProgress(PROGRESS_TYPE.START_MAIN);
                    }
                });
            });

            return null;
        }

        @Override
        protected void onProgressUpdate(PROGRESS_TYPE... values) {
            super.onProgressUpdate(values);
            // Only the first value is read; each publishProgress call in this task passes exactly
            // one.
            PROGRESS_TYPE msg = values[0];
            switch (msg){
                case START_MAIN:
                    startMain();
                    break;
                case OPEN_AD:
                    // If Inicio has already started, whether from the timer or an error, the
                    // loaded ad is not shown.
                    if (!started) {
                        // Set before showing, so a timer that fires during the ad does not start
                        // Inicio over it.
                        openAdLoaded = true;
                        app.getAdHelper().showAppOpenAdIfAvailable(new AppOpenAdActions() {
                            @Override
                            public void onAdDismiss() {
                                startMain();
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Messages sent from the background task to onProgressUpdate.
     */
    public enum PROGRESS_TYPE {
        OPEN_AD,
        START_MAIN
    }
}
