/*
 * Shows one image in a TouchImageView, with the file name as the screen title, and places a banner
 * ad above or below it. The image path comes from the launching intent's imgpath extra. The banner
 * is a single view held by the App's ad helper, so it is detached from any previous parent before
 * being added here. The toolbar's Up button closes the screen.
 */
package com.syrono.pti;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrono.pti.helpers.VFSDroidutils;

import java.io.File;

public class Visualizar extends AppCompatActivity {

    /**
     * Read once in onCreate to choose the banner position.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visualizar);
        App app = App.getAppInstance();
        setupToolbar();

        // Get Firebase Remote Instance
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        TouchImageView preview = findViewById(R.id.preview);
        Intent mIntent = getIntent();
        // Without the imgpath extra, the preview stays empty and only the banner is set up.
        if (mIntent.hasExtra("imgpath")) {
            File imgFile = new File(mIntent.getExtras().getString("imgpath"));
            String imgName = imgFile.getName();
            setTitle(imgName);

            // Passes 1280 by 1280 as the requested size for the decoded bitmap.
            Bitmap bmp = VFSDroidutils.decodeScaledBitmapFromSdCard(mIntent.getExtras().getString("imgpath"), 1280, 1280);
            preview.setImageBitmap(bmp);
        }

        try {
            LinearLayout adContainer;
            String bannerPos = mFirebaseRemoteConfig.getString("image_view_banner_position");
            // Only the exact value "top" selects the top container; any other value selects the
            // bottom one.
            if ("top".equals(bannerPos)) {
                adContainer = this.findViewById(R.id.adviewcontainer_top);
            } else {
                adContainer = this.findViewById(R.id.adviewcontainer_bottom);
            }

            // A view can have only one parent, and addView throws if it already has one, so the
            // shared banner is first removed from wherever it was last shown.
            AdView adView = app.getAdHelper().getBannerViewImage();
            if (adView != null) {
                ViewParent adParent = adView.getParent();
                if (adParent != null) {
                    ((ViewGroup) adParent).removeView(adView);
                }
                adContainer.addView(adView);

                // The container becomes visible only when a banner exists.
                adContainer.setVisibility(View.VISIBLE);
                adContainer.setContentDescription("advertisement");
            }
        } catch (Exception e) {
            // Any failure in placing the ad is logged and reported, and the image stays shown.
            Log.d("View Image", e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setupToolbar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // Shows the Up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up closes this screen; the item is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
