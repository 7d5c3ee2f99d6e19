/*
 * Application subclass that keeps one process-wide instance reachable statically, and with it the
 * state the screens share: the current list of grid items, an ad helper that is rebuilt when
 * missing, and a tracker. On start it loads multidex, starts the Mobile Ads SDK, prepares the
 * interstitial and registers the notification channel that the PDF task posts to. Its preference
 * helpers all use the one private file IMG2PDF_PREFS, so keys written through storeValue,
 * setNumber or storeIncrementValue are the ones getBoolean and getNumber read back.
 */
package com.syrono.pti;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.syrono.pti.helpers.AdHelper;
import com.syrono.pti.imageGrid.GridItem;

import java.util.ArrayList;

public class App extends Application {

    /**
     * Set in onCreate and null until then; getAppInstance and every preference helper go through
     * it, so they need onCreate to have run.
     */
    private static App instance;

    public static App getAppInstance() {
        return instance;
    }

    /**
     * Grid items chosen for the next PDF; Config sends the user back to the start screen when this
     * is null or empty.
     */
    private ArrayList<GridItem> pics;

    private AdHelper adHelper;
    private Long value;
    private Tracker tracker;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so that classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // Assigned before the AdHelper is built, because initInterstitial receives it and would
        // otherwise get null.
        instance = this;
        adHelper = new AdHelper(this);
        adHelper.initInterstitial(instance);

        createNotificationChannel();
    }

    public AdHelper getAdHelper() {
        // Rebuilds the helper when it is null, so this method never returns null.
        if(adHelper == null){
            adHelper = new AdHelper(getAppInstance());
            adHelper.initInterstitial(instance);
        }
        return adHelper;
    }

    /**
     * The analytics tracker of the older sort screen, made on first use.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    /**
     * Sets a one-hour (3600 s) minimum fetch interval and the XML defaults, then fetches and
     * activates remote values; the listener runs when that task finishes, whether it succeeded or
     * failed.
     */
    public void setupFirebaseRemote(OnCompleteListener listener) {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(listener);
    }

    public ArrayList<GridItem> getPics() {
        return pics;
    }

    public void setPics(ArrayList<GridItem> pics) {
        this.pics = pics;
    }

    /**
     * Reads the current count, 0 when the key is absent, and writes one more: a missing key
     * becomes 1 and a stored 4 becomes 5. The write is applied asynchronously.
     */
    public void storeIncrementValue(String name) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = retorno.edit();

        int value = retorno.getInt(name, 0);
        editor.putInt(name, value + 1);
        editor.apply();
    }

    /**
     * Picks the typed setter from the runtime type; any other type, or null, writes nothing,
     * though the empty edit is still committed. Config passes Math.round of a float, which is an
     * int and so lands in the Integer branch. Unlike the other setters, this one writes
     * synchronously with commit.
     */
    public void storeValue(String name, Object value) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = retorno.edit();
        if (value instanceof String) {
            editor.putString(name, (String) value);
        }
        if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        }
        if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        }
        if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        }
        editor.commit();
    }

    public String getString(String name) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        return retorno.getString(name, null);
    }

    /**
     * Defaults to false; the two-argument form is for keys whose absence should mean true, as
     * Config does for compress.
     */
    public Boolean getBoolean(String name) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        return retorno.getBoolean(name, false);
    }

    public Boolean getBoolean(String name, boolean fallback) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        return retorno.getBoolean(name, fallback);
    }

    public Integer getNumber(String name) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        return retorno.getInt(name, 0);
    }

    public void setNumber(String name, int valor) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        SharedPreferences.Editor editor = retorno.edit();
        editor.putInt(name, valor);
        editor.apply();
    }

    public Integer getNumber(String name, int fallback) {
        SharedPreferences retorno = instance.getSharedPreferences("IMG2PDF_PREFS", MODE_PRIVATE);
        return retorno.getInt(name, fallback);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // These calls pass resource ids, so they reach Context.getString(int), not the
            // preference lookup getString(String) above.
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel name string is also the channel id, and GeradorPdf builds its progress
            // notification with that same string as its channel id, so the two must stay the same.
            NotificationChannel channel = new NotificationChannel(getString(R.string.channel_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
