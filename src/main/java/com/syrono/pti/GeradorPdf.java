/*
 * Background task that writes one A4 PDF from a list of image files, one image per page, and shows
 * its progress in a dialog and an ongoing notification. The constructor prepares both and
 * onPreExecute shows them. doInBackground may recompress each image into the cache directory, then
 * picks the page orientation, scales and centres the image, adds it, and publishes the running
 * count and file name for onProgressUpdate. onPostExecute dismisses the dialog, clears the cache,
 * hands the file or the error to the Task callback and turns the notification into a done or
 * failed message that opens the PDF list.
 */
package com.syrono.pti;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.syrono.pti.helpers.AsyncTaskResult;
import com.syrono.pti.helpers.Constants;
import com.syrono.pti.helpers.VFSDroidutils;
import com.syrono.pti.pdfList.PdfList;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GeradorPdf extends AsyncTask<File, String, AsyncTaskResult<File>> {
    /**
     * The pattern gives day, month, two-digit year, hour, minute and seconds padded to three
     * digits, so the generated name changes at most once a second.
     */
    final private static SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyHHmmsss");

    public static String getFileName() {
        return "imgtopdf_" + sdf.format(new Date());
    }

    /**
     * One id for the whole run, so every notify call replaces the same notification instead of
     * adding a new one.
     */
    private final int notifyId = 101;

    private final NotificationCompat.Builder mBuilder;
    private final NotificationManagerCompat mNotifyManager;
    private final boolean compress, protect, margin;
    private final Task callback;
    private final ProgressDialog dialog;
    private final String fileName;
    private final Activity activity;
    private final String password;
    private final int qtd;
    private final long orientation;
    private final int compressLevel;

    /**
     * qtd becomes the maximum of both progress bars, and the per-image count is shown against it.
     * Tapping the notification while work runs reopens the launching activity's class, reusing it
     * when it is on top.
     */
    public GeradorPdf(final Activity context, Task callback, int qtd, final boolean compress, final String fileName, final boolean protect, final String password, final boolean margin, final long orientation, final int compressLevel) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(context.getResources().getString(R.string.working));
        dialog.setMax(qtd);

        this.qtd = qtd;
        this.compress = compress;
        this.fileName = fileName;
        this.protect = protect;
        this.password = password;
        this.orientation = orientation;
        this.margin = margin;
        this.compressLevel = compressLevel;

        this.callback = callback;
        this.activity = context;

        Intent resultIntent = new Intent(context, context.getClass());
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

        mNotifyManager = NotificationManagerCompat.from(context);

        // Build the progress notification.
        mBuilder = new NotificationCompat.Builder(context.getBaseContext(),  context.getString(R.string.channel_name))
                .setContentTitle(context.getString(R.string.working))
                .setOngoing(true)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setProgress(qtd, 0, false);
    }

    @Override
    protected void onPreExecute() {
        mNotifyManager.notify(notifyId, mBuilder.build());
        dialog.show();
    }

    @Override
    protected AsyncTaskResult<File> doInBackground(File... params) {
        File retorno = null;
        int curCount = 0;
        FileOutputStream out = null;
        try {
            File destinationDirectory = dialog.getContext().getCacheDir();
            File outDir;

            // Above Android 10 the PDF goes to the app's own external files directory; up to
            // Android 10 it goes to a folder under shared external storage.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                outDir = dialog.getContext().getExternalFilesDir(null);
            } else {
                outDir = new File(Environment.getExternalStorageDirectory(), Constants.appFolder);
            }
            if (!outDir.exists()) {
                outDir.mkdirs();
            }

            // A null or empty name falls back to the timestamp name, and .pdf is appended either
            // way; createNewFile leaves an existing file in place, and the stream opened later
            // truncates it.
            retorno = new File(outDir, (this.fileName != null && !this.fileName.isEmpty() ? fileName + ".pdf" : getFileName() + ".pdf"));
            retorno.createNewFile();

            Document document = null;
            Image image;
            PdfWriter writer = null;
            File arq = null;

            for (File param : params) {
                arq = param;

                // Null entries are skipped without advancing the count, so the published progress
                // counts only real images.
                if (arq == null) { continue; }
                curCount++;

                int[] size;

                // Compressed copies go to the cache directory as JPEG with compressLevel as
                // quality, and later steps read the copy in place of the original.
                if(this.compress) {
                    // Compress image in size and quality

                     arq = new Compressor(App.getAppInstance())
                             .setDestinationDirectoryPath(destinationDirectory.getAbsolutePath())
                             .setQuality(compressLevel)
                             .setCompressFormat(Bitmap.CompressFormat.JPEG)
                             .compressToFile(arq);
                }

                image = Image.getInstance(arq.getAbsolutePath());
                size = VFSDroidutils.imgSize(arq.getAbsolutePath());

                publishProgress(""+curCount, arq.getName());

                // Landscape page for landscape images unless the orientation is forced (1 = no rotation, 2 = rotation)
                boolean isRotate = (size[0] > size[1]);

                // Any other value keeps the shape-based choice. For example, a 4000x3000 image
                // (width greater than height) gets a rotated A4 page.
                if(orientation == 1){
                    isRotate = false;
                }else if(orientation == 2){
                    isRotate = true;
                }

                // The first image sizes the first page, and only here are the document, stream and
                // writer created and opened.
                if (document == null) {
                    Rectangle pageSize = (isRotate ? PageSize.A4.rotate() : PageSize.A4);
                    document = new Document(pageSize);
                    out = new FileOutputStream(retorno);
                    writer = PdfWriter.getInstance(document, out);

                    // Stream compression on iText's 0 to 9 scale.
                    writer.setCompressionLevel(3);

                    // Encryption applies only when the switch is on and the password is non-empty.
                    // The password opens the file; with no owner password iText makes a random
                    // one, so the permissions hold. This must happen before open.
                    if (protect && (this.password != null && !this.password.isEmpty())) {
                        writer.setEncryption(this.password.getBytes(), null, PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                    }

                    document.open();
                } else {
                    // setPageSize affects only pages started after it, so it must come before
                    // newPage for the new page to take this image's orientation.
                    document.setPageSize(isRotate ? PageSize.A4.rotate() : PageSize.A4);
                    document.newPage();
                }

                // Centring uses the scaled size: a 4000x3000 image on a rotated 842x595 page
                // without margins scales to about 793x595, leaving about 24 points on each side
                // and none above or below.
                Rectangle pageSize = document.getPageSize();
                float pgWidth = pageSize.getWidth();
                float pgHeight = pageSize.getHeight();

                // With margins the box shrinks by the document margins, 36 points a side by
                // default in iText, so a portrait A4 page of 595 by 842 points leaves 523 by 770;
                // without them the image may fill the page. scaleToFit keeps the aspect ratio.
                if(margin){
                    image.scaleToFit(document.getPageSize().getWidth() - (document.leftMargin() + document.rightMargin()), document.getPageSize().getHeight() - (document.topMargin() + document.bottomMargin()));
                }else{
                    image.scaleToFit(document.getPageSize().getWidth(), document.getPageSize().getHeight());
                }

                // Center the image on the page
                image.setAbsolutePosition((pgWidth - image.getPlainWidth()) / 2, (pgHeight - image.getPlainHeight()) / 2);

                document.add(image);
                writer.flush();
            }

            // Closing the document finishes the PDF. With an empty array or only null entries,
            // document is still null here and the call throws, and the catch turns that into an
            // error result.
            document.close();
            writer.close();
            return new AsyncTaskResult<>(retorno);

        } catch (final Exception e) {
            // A failure partway through leaves the partly written file on disk, its stream closed.
            Log.e("ERRO", e.getLocalizedMessage(), e);
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            // Errors come back as the result instead of being thrown, so onPostExecute can pass
            // them to onError.
            return new AsyncTaskResult<>(e);
        }
    }

    @Override
    protected void onPostExecute(final AsyncTaskResult<File> result) {
        // Dismissing a dialog whose activity window is gone throws, so the dismiss is skipped
        // then; isDestroyed needs API 17, so older versions check isFinishing instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isDestroyed())
                dialog.dismiss();
        } else {
            if (!activity.isFinishing())
                dialog.dismiss();
        }

        // Removes the compressed copies before the callback runs; the PDF itself lives outside the
        // cache directory.
        VFSDroidutils.deleteCache(App.getAppInstance());
        if (result.getError() == null) {
            callback.onComplete(result.getResult());
        } else {
            callback.onError(result.getError());
        }

        // Update Notification
        final Intent intent = new Intent(activity, PdfList.class);
        // The extras are added only on success, so tapping a failure notification opens the list
        // without a file path.
        if (result.getResult() != null) {
            intent.putExtra("GeneratedFile", result.getResult().getAbsolutePath());
            intent.putExtra("NotificationSource", true);
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A progress of 0 of 0 removes the bar from the notification, which can now be dismissed.
        mBuilder.setContentText(activity.getText(result.getError() == null ? R.string.done : R.string.pdf_failed))
                .setOngoing(false)
                .setProgress(0,0,false)
                .setContentIntent(resultPendingIntent);

        mNotifyManager.notify(notifyId, mBuilder.build());
    }


    @Override
    protected void onProgressUpdate(String... values) {
        // update progress bar here
        mBuilder.setContentText(values[1])
                .setProgress(qtd, Integer.parseInt(values[0]), false);
        mNotifyManager.notify(notifyId, mBuilder.build());

        dialog.setProgress(Integer.parseInt(values[0]));
        dialog.setMessage(values[1]);

        Log.d("DEBUG", values[1]);
        super.onProgressUpdate(values);
    }

    /**
     * Callback for the finished task; onPostExecute calls exactly one of the two methods.
     */
    public interface Task {
        void onError(Exception e);
        void onComplete(File arq);
    }
}
