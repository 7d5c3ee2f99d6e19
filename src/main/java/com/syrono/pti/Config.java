/*
 * Settings screen shown before a PDF is built from the grid items held by App. With no items it
 * goes back to the start screen. Otherwise it fills the form from saved preferences, places a
 * banner at the top or bottom as remote config says, and toggles the compression slider and
 * password field with their switches. The generate button turns each item into a file, logs the
 * choices to analytics, saves them for next time, counts the conversion and runs GeradorPdf. On
 * success an interstitial is shown and the PDF list then opens.
 */
package com.syrono.pti;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrono.pti.helpers.AdHelper;
import com.syrono.pti.helpers.VFSDroidutils;
import com.syrono.pti.imageGrid.GridItem;
import com.syrono.pti.pdfList.PdfList;

import java.io.File;
import java.util.ArrayList;

public class Config extends AppCompatActivity {
    LinearLayout adBannerContainer;
    App app;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        app = App.getAppInstance();

        // Finishes and returns before any view lookup or Firebase setup, so on this path none of
        // the later fields are set.
        if (app.getPics() == null || app.getPics().size() < 1) {
            backToStart();
            return;
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        setupToolbar();
        initForm();

        // Loads the banner ad if one is available
        try {
            AdView adView = app.getAdHelper().getBannerConfig();
            if (adView != null) {
                // An AdView still attached to a parent is removed from it first, because Android
                // throws when adding a view that already has a parent.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                // Only the exact value top selects the upper container; any other value, including
                // an empty one, uses the bottom container.
                final String adPosition = mFirebaseRemoteConfig.getString("config_banner_position");
                if ("top".equals(adPosition)) {
                    adBannerContainer = findViewById(R.id.adviewcontainer_top);
                } else {
                    adBannerContainer = findViewById(R.id.adviewcontainer_bottom);
                }

                adBannerContainer.addView(adView);
                adBannerContainer.setVisibility(View.VISIBLE);
                adBannerContainer.setContentDescription("advertisement");
            }
        } catch (Exception e) {
            // Ad failures are only recorded, so the form stays usable without a banner.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen, returning to whatever is below it in the back
        // stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        Toolbar toolbar;
        //Inicia interface componentes
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Coloca home
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.pdf_dialog_title);
    }

    /**
     * The absolute path goes in the GeneratedFile extra only when a file is given; finishing keeps
     * back navigation from returning to this form.
     */
    private void openPdfList(File buffer) {
        Intent intent = new Intent(Config.this, PdfList.class);
        if (buffer != null) {
            intent.putExtra("GeneratedFile", buffer.getAbsolutePath());
        }
        startActivity(intent);
        finish();
    }

    private void backToStart() {
        startActivity(new Intent(Config.this, Inicio.class));
        finish();
    }

    private void initForm() {
        Button btnSave;
        final TextInputEditText fileName = findViewById(R.id.create_dialog_filename);
        final SwitchMaterial compress = findViewById(R.id.create_dialog_compress);
        final SwitchMaterial margin = findViewById(R.id.create_dialog_margin);
        final SwitchMaterial protect = findViewById(R.id.create_dialog_protect_switch);

        final Slider compressLevel = findViewById(R.id.create_dialog_compress_level);
        final TextInputEditText password = findViewById(R.id.create_dialog_password);
        final TextInputLayout passwordLayout = findViewById(R.id.create_dialog_password_layout);

        final Spinner rotate = findViewById(R.id.create_dialog_rotate);

        // The default name is imgtopdf_ plus a timestamp; GeradorPdf also falls back to a fresh
        // timestamp name when this field is left empty.
        fileName.setText(GeradorPdf.getFileName());


        // Restores the last choices, with compression on, margin off and level 80 when nothing was
        // saved. These calls come before the listeners are attached, so no listener fires for
        // them.
        compress.setChecked(App.getAppInstance().getBoolean("compress", true));
        margin.setChecked(App.getAppInstance().getBoolean("margin"));
        compressLevel.setValue(App.getAppInstance().getNumber("compress_level", 80));

        btnSave = findViewById(R.id.btnGerar);

        protect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.i("Protected", protect.isChecked() + "");
            if (isChecked) {
                passwordLayout.setVisibility(View.VISIBLE);
            } else {
                passwordLayout.setVisibility(View.GONE);
            }
        });

        // Because the restored state fires no listener, the slider's visibility is set here to
        // match it.
        if (compress.isChecked()) {
            compressLevel.setVisibility(View.VISIBLE);
        } else {
            compressLevel.setVisibility(View.GONE);
        }
        compress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.i("Compress", compress.isChecked() + "");
            if (isChecked) {
                compressLevel.setVisibility(View.VISIBLE);
            } else {
                compressLevel.setVisibility(View.GONE);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = fileName.getText().toString();
                String pass = password.getText().toString();

                ArrayList<GridItem> pics = App.getAppInstance().getPics();

                Log.i("Rotate", rotate.getSelectedItemId() + "");

                // The list is read again at click time rather than kept from onCreate; a null list
                // sends the user back to the start screen.
                if (pics == null) {
                    backToStart();
                    return;
                }

                int SIZE = pics.size();
                File[] arq = new File[SIZE];

                for (int k = 0; k < SIZE; k++) {
                    // Each grid item becomes a File from its sdcard path, in grid order, and that
                    // order becomes the page order of the PDF.
                    arq[k] = new File(pics.get(k).getSdcardPath());
                }

                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putBoolean("compress", compress.isChecked());
                analyticsBundle.putBoolean("protected", protect.isChecked());
                analyticsBundle.putInt("image_count", SIZE);
                // Math.round gives an int, so the level is logged and stored as an integer; the
                // task receives the value cut down by the int cast instead, so a value of 80.6 is
                // stored as 81 but passed as 80.
                analyticsBundle.putInt("compress_level", Math.round(compressLevel.getValue()));

                mFirebaseAnalytics.logEvent("generate_pdf_action", analyticsBundle);

                app.storeValue("compress", compress.isChecked());
                app.storeValue("margin", margin.isChecked());
                app.storeValue("compress_level", Math.round(compressLevel.getValue()));

                app.storeIncrementValue("files_converted");

                // The task's callbacks run on the UI thread after it finishes, so they can show
                // dialogs and start activities directly; the spinner's selected item id is passed
                // as the orientation code.
                new GeradorPdf(Config.this, new GeradorPdf.Task() {
                    @Override
                    public void onError(Exception e) {
                        Log.e("ERROR", e.getLocalizedMessage(), e);
                        VFSDroidutils.showDialog("Error: " + e.getLocalizedMessage(), Config.this);
                    }

                    // The PDF list opens only from the interstitial's completion callback, after
                    // the ad step has run.
                    @Override
                    public void onComplete(final File arq) {
                        // show interstitial before opening pdf list
                        app.getAdHelper().displayInterstitial(Config.this, () -> openPdfList(arq),
                                AdHelper.INTERSTITIAL_TYPES.GENERATE);

                    }
                }, SIZE, compress.isChecked(), name, protect.isChecked(), pass, margin.isChecked(), rotate.getSelectedItemId(), (int) compressLevel.getValue()).execute(arq);
            }
        });
    }
}
