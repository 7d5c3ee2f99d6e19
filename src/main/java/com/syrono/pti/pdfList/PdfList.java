/*
 * Lists PDF files from the app's storage folder, newest first and mixed with ad entries, and
 * handles the open, share, delete and save-copy actions of each row. onCreate sets up the toolbar
 * and the RecyclerView, whose setup loads the files. Extras from a notification can trigger an
 * interstitial and a done dialog for a freshly generated file. Rows are addressed by their
 * position in mDataSet, and hasFileInList decides between the list and the empty message and
 * whether the order menu item stays. Saving takes two steps: the row's position is stored and a
 * document request is started, then onActivityResult copies that file to the URI it gets back.
 */
package com.syrono.pti.pdfList;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrono.pti.App;
import com.syrono.pti.R;
import com.syrono.pti.helpers.AdHelper;
import com.syrono.pti.helpers.Constants;
import com.syrono.pti.helpers.VFSDroidutils;
import com.syrono.pti.sheets.ActionBottomDialogOrder;
import com.syrono.pti.sheets.BottomSheetActivityListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Uma lista que mostra todos os arquivos PDF
 * Nesta atividade, o usuário pode abrir, compartilhar, salvar, excluir qualquer PDF
 */
public class PdfList extends AppCompatActivity implements BottomSheetActivityListener {

    public PdfListAdapter adapter;
    private RecyclerView mRecyclerView;
    /**
     * Typed Object because the ad insertion calls receive this list along with ad objects.
     * hasFileInList and the File casts depend on which elements are File rows.
     */
    private List<Object> mDataSet;
    private PdfItemActions itemActionsListener;
    private LinearLayout emptyMessage;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private Context ctx;
    /**
     * Request code that ties the save-copy request to its result in onActivityResult.
     */
    private final int WRITE_FILE = 555;
    /**
     * Position of the row being saved. onActivityResult reads the file from this position, not
     * from the result intent.
     */
    private int fileToSavePosition = 0;

    /**
     * Null until onCreateOptionsMenu runs, which is after onCreate has already loaded data; hence
     * the null check in showMenuButton.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_list);
        setupToolbar();
        // Kept for the listeners below, where this would refer to the anonymous class.
        ctx = this;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Has to come after the Remote Config instance is set, because loading data reads the ad
        // placement from it.
        setupRecyclerView();

        //Called from Notification
        Intent intent = getIntent();
        String fileGeneredPath = intent.getStringExtra("GeneratedFile");
        boolean showInterstitialFromNotification = intent.getBooleanExtra("NotificationSource", false);
        // When launched from the notification, an interstitial of the GENERATE type is requested
        // first.
        if (showInterstitialFromNotification) {
            App.getAppInstance().getAdHelper().displayInterstitial(this, null, AdHelper.INTERSTITIAL_TYPES.GENERATE);
        }

        // A done dialog offers to open or share the generated file.
        if (fileGeneredPath != null) {
            File file = new File(fileGeneredPath);
            showDialog(getResources().getString(R.string.toast_generated) + file.getAbsolutePath(), file);
        }
        // Clears every notification this app has posted, including one that may have launched this
        // screen.
        NotificationManagerCompat.from(this).cancelAll();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pick, menu);
        this.menu = menu;
        showMenuButton();
        return true;
    }

    private void showMenuButton() {
        try {
            //Hide order button when there is no file in the list
            if (menu != null) {
                // Removes the order item when the list holds only ads or nothing at all.
                if (!hasFileInList()) {
                    menu.removeItem(R.id.action_open_sheet);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private boolean hasFileInList() {
        // Ad entries don't count; only a File element makes the list count as having content.
        if (mDataSet == null || mDataSet.isEmpty())
            return false;
        for (Object dataItem : mDataSet) {
            if (dataItem instanceof File)
                return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("LOG_Destroy_PDF", "True");
        App app = App.getAppInstance();
        try {
            // Remote Config flag. Failures are logged instead of interrupting destroy.
            boolean refreshNativeAds = mFirebaseRemoteConfig.getBoolean("refresh_ads_on_finish_list");
            if (refreshNativeAds)
                app.getAdHelper().refreshNativeAds();
        } catch (Exception e) {
            Log.e("Refresh Native ADS", e.getMessage());
        }
    }

    /**
     * Toolbar configuration
     */
    private void setupToolbar() {
        // getSupportActionBar below is non-null only once this call has set the toolbar.
        setSupportActionBar(this.findViewById(R.id.toolbar));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Recycler view configuration
     */
    private void setupRecyclerView() {
        //Section to show when no files exists to list
        emptyMessage = findViewById(R.id.pdf_list_empty);

        // RecyclerView
        mRecyclerView = findViewById(R.id.pdf_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Each callback casts the element at the given position of mDataSet to File, so the
        // position must point at a file row.
        itemActionsListener = new PdfItemActions() {
            @Override
            public void onOpenClicked(int position) {
                File file = (File) mDataSet.get(position);
                try {
                    // Any exception, such as no app being able to open the file, turns into a
                    // snackbar.
                    VFSDroidutils.openFile(ctx, file);
                } catch (Exception e) {
                    //No app to open the PDF file found
                    Snackbar.make(mRecyclerView, R.string.no_pdf_reader, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onShareClicked(int position) {
                String subject = "Generated PDF file";
                String title = "Generated PDF from Image Files";
                String chooser = "Send to";
                File file = (File) mDataSet.get(position);
                VFSDroidutils.compartilharArquivoTexto(subject, title, chooser, file, ctx);
            }

            @Override
            public void onDeleteClicked(int position) {
                // Guards against indexing an empty list.
                if (mDataSet.isEmpty())
                    return;
                //Set title and content
                final File file = (File) mDataSet.get(position);
                MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(ctx);
                alertDialog.setTitle(R.string.delete_title)
                        .setMessage(getString(R.string.delete_content, file.getName()))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            //do nothing
                        })
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            try {
                                // delete returns false if the file could not be removed. The list
                                // is then left as it is but still refreshed.
                                boolean deleted = file.delete();
                                // Once the file is gone, removes by index so the shown list stays
                                // aligned with the adapter's positions.
                                if (deleted && !mDataSet.isEmpty()) mDataSet.remove(position);
                                // The refresh and showRecyclerView switch to the empty message and
                                // drop the order item once no file is left.
                                adapter.notifyDataSetChanged();
                                showRecyclerView();
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }).show();
            }

            @Override
            public void onSaveFileClicked(int position) {
                File file = (File) mDataSet.get(position);
                // Stored before the request starts so that onActivityResult can find the file when
                // the result comes back.
                fileToSavePosition = position;
                try {
                    // WRITE_FILE routes the result back to onActivityResult. If the request can't
                    // be started, for example with no file manager, a snackbar is shown.
                    VFSDroidutils.salvarArquivo(file.getName(), position, WRITE_FILE, PdfList.this);
                } catch (Exception e) {
                    //No app to create the PDF file found
                    Snackbar.make(mRecyclerView, R.string.no_file_manager, Snackbar.LENGTH_LONG).show();
                }
            }
        };

        // A fresh list for each setup, filled by loadData.
        mDataSet = new ArrayList<>();
        loadData();
    }

    public void showRecyclerView() {
        if (!hasFileInList()) {
            mRecyclerView.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
        }
        showMenuButton();
    }

    public void loadData() {
        //Load files
        File baseDir = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? getBaseContext().getExternalFilesDir(null) :
                new File(Environment.getExternalStorageDirectory(),
                        Constants.appFolder);

        // Case-insensitive match, so "Scan.PDF" is included.
        FilenameFilter pdfFileFilter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.toLowerCase().endsWith(".pdf");
            }
        };

        // listFiles gives null when the folder is missing or unreadable. Both that and an empty
        // result leave the adapter unset and show the empty message.
        File[] pdfFiles = baseDir.listFiles(pdfFileFilter);
        if (pdfFiles != null && pdfFiles.length > 0) {
            // The comparator takes the second file's time first, so a file modified at 2000 ms
            // sorts ahead of one modified at 1000 ms.
            List<File> pdfFilesList = Arrays.asList(pdfFiles);
            // Newest files first
            Collections.sort(pdfFilesList, (file, file2) -> Long.compare(file2.lastModified(), file.lastModified()));
            mDataSet.addAll(pdfFilesList);
            // The adapter exists only when at least one PDF was found, so it stays null for an
            // empty folder and onOk checks for that.
            adapter = new PdfListAdapter(this, mDataSet, itemActionsListener);
            mRecyclerView.setAdapter(adapter);
            // Ads are added after sorting, so their places are relative to the sorted files.
            insertAdsInMenuItems();
        }
        showRecyclerView();
    }

    private void insertAdsInMenuItems() {
        String ads_placement_type = mFirebaseRemoteConfig.getString("pdf_list_ad_type");
        // "adaptive" selects inline adaptive banners; any other value falls back to native ads.
        if ("adaptive".equals(ads_placement_type)) {
            List<AdView> inlineAdaptiveBanners = App.getAppInstance().getAdHelper().getInlineAdaptiveBanners();
            adapter.insertAds(mDataSet, inlineAdaptiveBanners);
        } else {
            List<NativeAd> mNativeAds = App.getAppInstance().getAdHelper().getmNativeAds();
            adapter.insertNativeAds(mDataSet, mNativeAds);
        }
    }

    /**
     * Actions on select item on menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation closes the screen; the result of super is still returned.
        if (id == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_open_sheet) {

            // Opens the ordering bottom sheet; onOk handles the bundle with the choice.
            ActionBottomDialogOrder bottomSheet = ActionBottomDialogOrder.newInstance();
            bottomSheet.show(getSupportFragmentManager(), "ActionBottomDialog");

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        App app = App.getAppInstance();
        // Only handle the result of the save request started with WRITE_FILE.

        if (resultCode == android.app.Activity.RESULT_OK && requestCode == WRITE_FILE) {
            // The URI of the document chosen by the user is in the return intent.
            try {
                // The URI of the chosen document comes from the result intent, and the file is
                // picked by the stored position.
                FileOutputStream fileChannelOutputStream = (FileOutputStream) getContentResolver()
                        .openOutputStream(resultData.getData());

                final File file = (File) mDataSet.get(fileToSavePosition);

                VFSDroidutils.copy(file, fileChannelOutputStream);

                // This view is used only as the snackbar's anchor.
                View view = findViewById(R.id.pdf_list_empty);

                boolean showInterstitialOnSave = mFirebaseRemoteConfig.getBoolean("show_ad_on_save");
                // With the flag on, the saved snackbar is passed as a callback to
                // displayInterstitial rather than shown directly. 8000 is its duration in
                // milliseconds.
                if (showInterstitialOnSave) {
                    app.getAdHelper().displayInterstitial(this,
                            () -> Snackbar.make(view, getString(R.string.saved, file.getAbsolutePath()), 8000).show(),
                            AdHelper.INTERSTITIAL_TYPES.SAVE);
                } else {
                    Snackbar.make(view, getString(R.string.saved, file.getAbsolutePath()), 8000).show();
                }

            } catch (IOException e) {
                // Only IOException is caught here. The log keeps the stack trace and the user sees
                // a failure snackbar.
                Log.e("PDF_LIST", "Saving a copy failed", e);
                Snackbar.make(mRecyclerView, R.string.save_failed, Snackbar.LENGTH_LONG).show();

            }
        }
    }

    private void showDialog(String bodyText, File pdf) {

        // Dialog built on a custom layout with three buttons: negative opens the PDF, neutral
        // shares it and positive closes.
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
        dialog.setView(R.layout.pdf_done_dialog);

        final AlertDialog alertDialog = dialog.create();
        alertDialog.setTitle(getResources().getString(R.string.done));

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    // A failure to open shows a snackbar on the list, the same as opening from a
                    // row.
                    VFSDroidutils.openFile(PdfList.this, pdf);
                } catch (Exception e) {
                    //No app to open the PDF file found
                    Snackbar.make(mRecyclerView, R.string.no_pdf_reader, Snackbar.LENGTH_LONG).show();
                }
            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.share), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String subject = "Generated PDF file";
                String title = "Generated PDF from Image Files";
                String chooser = "Send to";
                VFSDroidutils.compartilharArquivoTexto(subject, title, chooser, pdf, PdfList.this);
            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /*
     * Order and sort list of files based on bottom sheet input
     * */
    @Override
    public void onOk(Bundle bundle) {
        // Both values are view ids of the options chosen in the sheet, compared against R.id
        // constants below.
        int orderType = bundle.getInt("field_order");
        int sortType = bundle.getInt("field_key");

        // True for descending. Any other order id, including a missing key that getInt reads as 0,
        // means ascending.
        boolean order = orderType == R.id.sheet_order_desc;

        if (adapter != null) {

            // Sorting is skipped when the adapter has zero or one item, and an unknown sort id
            // changes nothing.
            if (adapter.getItemCount() > 1) {
                if (sortType == R.id.sheet_order_date) {
                    adapter.sortDate(order);
                } else if (sortType == R.id.sheet_order_name) {
                    adapter.sort(order);
                } else if (sortType == R.id.sheet_order_size) {
                    adapter.sortSize(order);
                }
            }
        }
    }

}
