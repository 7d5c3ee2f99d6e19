/*
 * Manages the app's Google Mobile Ads: three interstitial slots (save, generate, open), one app
 * open ad, native ads, three anchored banners and a list of inline adaptive banners. It registers
 * itself for activity callbacks to track the current activity, and for process lifecycle events.
 * As a result, onStart runs each time the app returns to the foreground and shows either the app
 * open ad or the open interstitial, as Firebase Remote Config chooses. fetchInterstitialAd loads
 * interstitials into per-type fields, displayInterstitial consumes them, and they are cleared and
 * reloaded once closed; a 30-second timer also refills any empty slot. Close actions passed in run
 * after the ad, or at once when none is ready.
 */
package com.syrono.pti.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrono.pti.App;
import com.syrono.pti.pdfList.PdfList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdHelper implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Count requested by initNative when it gets no positive number, and the fixed count requested
     * by every refreshNativeAds call.
     */
    private static final int NUMBER_NATIVE_ADS = 2;
    /**
     * Set by displayInterstitial and run by onInterstitialClosed after the matching ad is
     * dismissed or fails to show; the OPEN type has no stored action.
     */
    InterstitialCloseAction actionGenerate;
    InterstitialCloseAction actionSave;
    /**
     * One cached ad per INTERSTITIAL_TYPES value. Null means none is loaded, which is the
     * condition the timer and displayInterstitial check before fetching.
     */
    private InterstitialAd interstitialSave;
    private InterstitialAd interstitialGenerate;
    private InterstitialAd interstitialOpen;
    /**
     * Kept up to date by the activity lifecycle callbacks, and used as the host for the app open
     * ad and the open interstitial. It is null after any activity is destroyed, until the next
     * start or resume.
     */
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every instance. It is set when the app open ad appears and
     * cleared on dismissal, which blocks a second show while one is on screen.
     */
    private static boolean isShowingAppOpenAd = false;
    private final List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Each initInlineAdaptiveBanners call replaces this with a new list, so a list obtained
     * earlier from getInlineAdaptiveBanners keeps the old views.
     */
    private ArrayList<AdView> inlineAdaptiveBanners = new ArrayList<>();
    private AdLoader adLoader;
    private AdView bannerConfig;
    private AdView bannerStart;
    private AdView bannerViewImage;
    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    private final App app;

    public AdHelper(App app) {
        this.app = app;
        // Because registration happens here, activities started before construction are not
        // recorded until their next start or resume.
        this.app.registerActivityLifecycleCallbacks(this);
        // Adding the observer makes the process lifecycle deliver ON_START to onStart through
        // AdHelper_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        addTestDevices();
        Observable.interval(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    // The catch keeps one failing tick from ending the stream. Without it, the
                    // exception would reach RxJava's global error handler, since subscribe is
                    // given no error callback.
                    try {
                        Log.i("ADMOB", "Trying to fetch a interstitial");
                        if (interstitialGenerate == null) {
                            fetchInterstitialAd(
                                    App.getAppInstance().getBaseContext(),
                                    Constants.AD_UNIT_INTERSTITIAL,
                                    INTERSTITIAL_TYPES.GENERATE
                            );
                        }
                        if (interstitialOpen == null) {
                            fetchInterstitialAd(
                                    App.getAppInstance().getBaseContext(),
                                    Constants.AD_UNIT_APP_OPEN_INT,
                                    INTERSTITIAL_TYPES.OPEN
                            );
                        }
                        if (interstitialSave == null) {
                            fetchInterstitialAd(
                                    App.getAppInstance().getBaseContext(),
                                    Constants.AD_UNIT_INTERSTITIAL_SAVE,
                                    INTERSTITIAL_TYPES.SAVE
                            );
                        }

                    } catch (Exception e) {
                        Log.e("TIMER", e.getMessage(), e);
                    }
                });
    }

    /**
     * Applies the listed test device IDs globally through MobileAds, so it affects only requests
     * sent after this call.
     */
    public void addTestDevices() {
        List<String> testDevices = new ArrayList<>();
        testDevices.add("TEST_DEVICE_ID_PLACEHOLDER");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    public AdView getBannerConfig() {
        return bannerConfig;
    }

    public AdView getBannerStart() {
        return bannerStart;
    }

    public AdView getBannerViewImage() {
        return bannerViewImage;
    }

    public List<NativeAd> getmNativeAds() {
        return mNativeAds;
    }

    public List<AdView> getInlineAdaptiveBanners() {
        return inlineAdaptiveBanners;
    }

    /**
     * Each load gets a fresh default request with no targeting or extras.
     */
    public AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * The banner getters return null until this runs. Each call creates three new AdViews, gives
     * them one adaptive size taken from the activity's current width, and starts loading,
     * replacing any earlier banners.
     */
    public void loadAdViews(Activity activity) {
        this.bannerStart = new AdView(activity);
        this.bannerStart.setAdUnitId(Constants.AD_UNIT_BANNER_PDF_LIST);

        this.bannerViewImage = new AdView(activity);
        this.bannerViewImage.setAdUnitId(Constants.AD_UNIT_BANNER_IMAGE_VIEW);

        this.bannerConfig = new AdView(activity);
        this.bannerConfig.setAdUnitId(Constants.AD_UNIT_BANNER_CONFIG);

        AdSize adSize = getAdSize(activity);
        bannerViewImage.setAdSize(adSize);
        bannerStart.setAdSize(adSize);
        bannerConfig.setAdSize(adSize);

        bannerViewImage.loadAd(newAdRequest());
        bannerStart.loadAd(newAdRequest());
        bannerConfig.loadAd(newAdRequest());
    }

    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner API takes. For
     * example, 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity.getApplicationContext(), adWidth);
    }

    /**
     * Starts an asynchronous load for one slot and stores the result in that type's field on
     * success. The full-screen callback is built first but attached only after loading. It
     * captures context and adUnit so that closing the ad can reload the same unit into the same
     * slot.
     */
    public void fetchInterstitialAd(Context context, String adUnit, INTERSTITIAL_TYPES type) {
        FullScreenContentCallback callback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // For the generate type, showing the ad also clears all of the app's
                        // notifications.
                        if (type == INTERSTITIAL_TYPES.GENERATE)
                            NotificationManagerCompat.from(context).cancelAll();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.e("ADMOB",
                                "Interstitial Ad " + type.name() + " failed to  show " + adError.getMessage());
                        // A failed show is handled like a dismissal, so the pending close action
                        // still runs and the slot is reloaded.
                        onInterstitialClosed(type, context, adUnit);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        onInterstitialClosed(type, context, adUnit);
                    }
                };

        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // GENERATE falls to the default branch here, as it does in the failure switch
                // below.
                switch (type) {
                    case SAVE:
                        interstitialSave = interstitialAd;
                        break;
                    case OPEN:
                        interstitialOpen = interstitialAd;
                        break;
                    default:
                        interstitialGenerate = interstitialAd;
                        break;
                }

                Log.i("ADMOB", "Interstitial Ad " + type.name() + " loaded " + interstitialAd.getResponseInfo().getResponseId());
                interstitialAd.setFullScreenContentCallback(callback);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("ADMOB", "Interstitial Ad " + type.name() + " failed to load " + loadAdError.getMessage());
                // The emptied slot is retried by the 30-second timer or by the next
                // displayInterstitial call.
                switch (type) {
                    case SAVE:
                        interstitialSave = null;
                        break;
                    case OPEN:
                        interstitialOpen = null;
                        break;
                    default:
                        interstitialGenerate = null;
                        break;
                }
            }
        };
        InterstitialAd.load(context, adUnit, newAdRequest(), adLoadCallback);
    }

    /**
     * Clears the slot before running the action and reloading, so a consumed ad is never shown
     * twice.
     */
    private void onInterstitialClosed(INTERSTITIAL_TYPES type, Context context, String adUnit) {
        switch (type) {
            case SAVE:
                interstitialSave = null;
                if (actionSave != null)
                    actionSave.onInterstitialClose();
                fetchInterstitialAd(context, adUnit, type);
                break;
            case OPEN:
                interstitialOpen = null;
                fetchInterstitialAd(context, adUnit, type);
                break;
            case GENERATE:
                interstitialGenerate = null;
                if (actionGenerate != null)
                    actionGenerate.onInterstitialClose();
                fetchInterstitialAd(context, adUnit, type);
                break;
        }
    }

    /**
     * Starts all three slot loads at once; each one completes on its own.
     */
    public void initInterstitial(Context context) {
        fetchInterstitialAd(context, Constants.AD_UNIT_INTERSTITIAL, INTERSTITIAL_TYPES.GENERATE);
        fetchInterstitialAd(context, Constants.AD_UNIT_INTERSTITIAL_SAVE, INTERSTITIAL_TYPES.SAVE);
        fetchInterstitialAd(context, Constants.AD_UNIT_APP_OPEN_INT, INTERSTITIAL_TYPES.OPEN);
    }

    /**
     * Ads arrive one by one through the listener into mNativeAds, so the list fills asynchronously
     * and can be read while it is partly filled.
     */
    public void initNative(Context context, Long number) {

        AdLoader.Builder builder = new AdLoader.Builder(context, Constants.AD_UNIT_ADVANCED);
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        mNativeAds.add(nativeAd); // add native ad to list
                    }
                });

        // Configure listener for ad load failure.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("ADMOB", "The previous native ad failed to load. Attempting to load another." + loadAdError.getMessage());
            }
        };

        // Kept so refreshNativeAds can request again with the same listeners; before initNative
        // runs, a refresh only clears the list.
        adLoader = builder.withAdListener(adListener).build();

        // number is how many native ads to load; without one, NUMBER_NATIVE_ADS are loaded.
        if (number != null && number > 0) {
            adLoader.loadAds(newAdRequest(), number.intValue());
        } else {
            // Also reached for zero or negative counts; for example, number 0 loads two ads.
            adLoader.loadAds(newAdRequest(), NUMBER_NATIVE_ADS);
        }

    }

    /**
     * number must be non-null, because it is unboxed in the loop test, and zero or less yields an
     * empty list. Every banner uses a fixed 320 dp width and starts loading immediately.
     */
    public void initInlineAdaptiveBanners(Context context, Long number) {
        this.inlineAdaptiveBanners = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            AdSize adSize =
                    AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, 320);
            AdView adView = new AdView(context);
            adView.setAdUnitId(Constants.AD_UNIT_BANNER);
            adView.setAdSize(adSize);
            adView.loadAd(newAdRequest());
            this.inlineAdaptiveBanners.add(adView);
        }
    }

    /**
     * Destroys each held ad to free its resources before clearing the list. It then always
     * requests NUMBER_NATIVE_ADS, so after initNative(ctx, 5L) a refresh loads two.
     */
    public void refreshNativeAds() {
        try {
            for (NativeAd mNativeAd : mNativeAds) {
                if (mNativeAd != null) mNativeAd.destroy();
            }
            mNativeAds.clear();
            if (this.adLoader != null)
                adLoader.loadAds(newAdRequest(), NUMBER_NATIVE_ADS);
        } catch (Exception e) {
            Log.e("Refresh Native ADS", e.getMessage());
        }
    }

    /**
     * Shows the cached ad for type if one is loaded. Otherwise it starts a load for that slot and
     * runs actionCallBack at once, so the caller's flow does not wait on a missing ad. For OPEN
     * the action is not stored, so it runs only on the not-loaded path.
     */
    public void displayInterstitial(Activity activity, InterstitialCloseAction actionCallBack, INTERSTITIAL_TYPES type) {
        InterstitialAd interstitialAd;
        switch (type) {
            case SAVE:
                interstitialAd = interstitialSave;
                // Stored before showing so onInterstitialClosed can run it after dismissal.
                this.actionSave = actionCallBack;
                break;
            case OPEN:
                interstitialAd = interstitialOpen;
                break;
            default:
                interstitialAd = interstitialGenerate;
                this.actionGenerate = actionCallBack;
                break;
        }
        if (interstitialAd != null) {
            Log.d("ADMOB", "Show interstitial");
            interstitialAd.show(activity);
        } else {
            // Uses the same ad unit for each type as initInterstitial and the constructor's timer.
            switch (type) {
                case SAVE:
                    fetchInterstitialAd(activity.getBaseContext(), Constants.AD_UNIT_INTERSTITIAL_SAVE,
                            INTERSTITIAL_TYPES.SAVE);
                    break;
                case OPEN:
                    fetchInterstitialAd(activity.getBaseContext(), Constants.AD_UNIT_APP_OPEN_INT,
                            INTERSTITIAL_TYPES.OPEN);
                    break;
                default:
                    fetchInterstitialAd(activity.getBaseContext(), Constants.AD_UNIT_INTERSTITIAL,
                            INTERSTITIAL_TYPES.GENERATE);
                    break;
            }
            // A null action is allowed; onStart passes null for the open interstitial.
            if (actionCallBack != null) {
                actionCallBack.onInterstitialClose();
            }
            Log.d("ADMOB", "AD NOT LOADED");
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Start and resume both set this, so it follows the most recent foreground activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current, so it can be null
        // while another activity is visible.
        currentActivity = null;
    }


    //OPEN ADDS
    public boolean isAppOpenAdAvailable() {
        // When the remote flag show_app_open_ad is false, this returns false even with an ad held,
        // so every fetchAppOpenAd call starts a new load.
        return appOpenAd != null && mFirebaseRemoteConfig.getBoolean("show_app_open_ad");
    }

    /**
     * Uses an AppOpenAdActions that keeps only the do-nothing defaults, so the load result goes
     * unobserved.
     */
    public void fetchAppOpenAd() {
        AppOpenAdActions actions = new AppOpenAdActions() {
        };
        fetchAppOpenAd(actions);
    }

    public void fetchAppOpenAd(AppOpenAdActions actions) {

        // Reports success at once when a usable ad is already held, skipping a new load.
        if (isAppOpenAdAvailable()) {
            actions.onAdLoaded();
            return;
        }


        // The field is replaced on each fetch. The ad is stored before actions.onAdLoaded runs, so
        // that action can call showAppOpenAdIfAvailable right away.
        this.loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        actions.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("onAppOpenAdFailedToLoad", loadAdError.getMessage());
                        actions.onAdLoadedFailed();
                    }
                };
        AdRequest request = newAdRequest();
        // Loads with the application instance as context, in portrait orientation.
        AppOpenAd.load(
                this.app, Constants.AD_UNIT_APP_OPEN, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    public void showAppOpenAdIfAvailable() {
        AppOpenAdActions action = new AppOpenAdActions() {
        };
        showAppOpenAdIfAvailable(action);
    }

    /**
     * Shows the held ad in currentActivity only when none is on screen and isAppOpenAdAvailable
     * holds. Otherwise it starts a fetch and returns without calling action, so a caller waiting
     * for onAdDismiss gets no callback on that path.
     */
    public void showAppOpenAdIfAvailable(AppOpenAdActions action) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAppOpenAd && isAppOpenAdAvailable()) {
            Log.d("AD_HELPER", "Will show open ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAppOpenAdAvailable() returns false.
                            appOpenAd = null;
                            // The flag is cleared and appOpenAd is null before fetchAppOpenAd
                            // runs, so the fetch always starts a new load instead of returning
                            // early.
                            isShowingAppOpenAd = false;
                            fetchAppOpenAd();
                            action.onAdDismiss();
                        }


                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("OPEN_ADD_ERROR", adError.getMessage());
                            // A failed show still reports dismissal so the caller can continue;
                            // appOpenAd and the flag are left unchanged.
                            action.onAdDismiss();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set here rather than before show(), so it marks an ad that is
                            // actually on screen.
                            isShowingAppOpenAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AD_HELPER", "Can not show ad.");
            fetchAppOpenAd();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }


    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Does nothing when the current activity is PdfList, or the image picker unless
        // open_ad_on_image_pick is true. The value app_open for app_open_ad_type shows the app
        // open ad, and any other value shows the open interstitial. Exceptions, such as one from
        // displayInterstitial with a null currentActivity, go to Crashlytics instead of
        // propagating.
        try {
            if (currentActivity != null) {
                if (currentActivity instanceof PdfList)
                    return;
                else if (currentActivity instanceof ImagePickerActivity && !mFirebaseRemoteConfig.getBoolean("open_ad_on_image_pick"))
                    return;
            }
            String type = mFirebaseRemoteConfig.getString("app_open_ad_type");
            if ("app_open".equals(type)) {
                showAppOpenAdIfAvailable();
            } else {
                displayInterstitial(this.currentActivity, null, INTERSTITIAL_TYPES.OPEN);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        Log.d("AD HELPER", "onStart");
    }

    /**
     * Selects which interstitial slot, ad unit and close action a call works on.
     */
    public enum INTERSTITIAL_TYPES {
        SAVE,
        GENERATE,
        OPEN
    }


}
