/*
 * Runs picture-to-PDF generation from end to end. Pictures are picked in Inicio, its btnGerar
 * button opens Config, and Config's own btnGerar starts the work. The resulting file is then read
 * back with iText's PdfReader to check encryption, page sizes and the images drawn. generate waits
 * until another activity has started or an AlertDialog is the latest dialog, which covers both the
 * hand-over to PdfList and the error dialog. Notification 101 carries the outcome either way, and
 * Config's switches and slider must come back the same in a freshly built Config.
 */
package com.syrono.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.syrono.pti.pdfList.PdfList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode gives the pictures real pixels, so the page sizes and image widths checked
 * below come from actual bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfTest {

    /** Opens Config from Inicio's button with the pictures picked, in that order. */
    private Config openConfig(File... pictures) {
        Inicio inicio = AppRun.start();
        // These tests expect the first picture given on page 1 and the second on page 2.
        AppRun.pick(inicio, pictures);
        inicio.findViewById(R.id.btnGerar).performClick();
        return AppRun.open(inicio, Config.class);
    }

    private void generate(Config config) {
        config.findViewById(R.id.btnGerar).performClick();
        // The click alone does not prove the work is done. waitFor therefore polls for the two end
        // states: a started activity on success, or an AlertDialog on failure.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** Each page's image: {width in the PDF file, width drawn on the page}. */
    private static List<float[]> images(PdfReader reader, int page) throws IOException {
        // Each entry holds the image dictionary's WIDTH, the pixel width stored in the file, and
        // CTM element 0, the horizontal scale. For an unrotated image that scale is its drawn
        // width in points.
        List<float[]> images = new ArrayList<>();
        new PdfReaderContentParser(reader).processContent(page, new RenderListener() {
            public void renderImage(ImageRenderInfo info) {
                try {
                    images.add(new float[]{info.getImage().getDictionary().getAsNumber(PdfName.WIDTH).floatValue(),
                            info.getImageCTM().get(0)});
                } catch (IOException e) {
                    // RenderListener's methods cannot throw IOException, so it is rethrown
                    // unchecked and fails the test.
                    throw new RuntimeException(e);
                }
            }

            // Text events are ignored; only images are collected.
            public void beginTextBlock() {
            }

            public void renderText(TextRenderInfo info) {
            }

            public void endTextBlock() {
            }
        });
        return images;
    }

    @Test
    public void picturesBecomeAProtectedPdfByShape() throws Exception {
        File tall = AppRun.picture("a_tall.jpg", 300, 400, Color.BLUE);
        // The wide picture is 3200 pixels across, so scaling during compression shows up as a
        // smaller stored WIDTH.
        File wide = AppRun.picture("b_wide.jpg", 3200, 2400, Color.RED);
        Config config = openConfig(tall, wide);
        TextView name = config.findViewById(R.id.create_dialog_filename);
        // Defaults on opening: a name starting with imgtopdf_, compression on, margins off,
        // compression level 80.
        assertTrue(name.getText().toString().startsWith("imgtopdf_"));
        assertTrue(((SwitchMaterial) config.findViewById(R.id.create_dialog_compress)).isChecked());
        assertFalse(((SwitchMaterial) config.findViewById(R.id.create_dialog_margin)).isChecked());
        assertEquals(80, ((Slider) config.findViewById(R.id.create_dialog_compress_level)).getValue(), 0);
        name.setText("album");
        ((SwitchMaterial) config.findViewById(R.id.create_dialog_protect_switch)).setChecked(true);
        ((TextView) config.findViewById(R.id.create_dialog_password)).setText("secret");
        generate(config);

        // The first dialog shown is the progress dialog; it ends at 2 for the two pictures and is
        // no longer showing.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(2, progress.getProgress());
        assertFalse(progress.isShowing());
        NotificationManager notifications = config.getSystemService(NotificationManager.class);
        // Notification 101 reads done, is not ongoing, uses the channel_name string as its channel
        // id, and opens PdfList when tapped.
        Notification done = shadowOf(notifications).getNotification(101);
        assertEquals(config.getString(R.string.done), done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(0, done.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals(config.getString(R.string.channel_name), done.getChannelId());
        assertEquals(PdfList.class.getName(), shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());
        // No b_wide.jpg copy is left in the cache folder once the run completes.
        assertFalse(new File(config.getCacheDir(), "b_wide.jpg").exists());

        PdfList list = AppRun.open(config, PdfList.class);
        // Success finishes Config and opens PdfList, which shows a done dialog with Open as the
        // negative button and Share as the neutral one.
        assertTrue(config.isFinishing());
        AlertDialog doneDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(doneDialog.isShowing());
        assertEquals(list.getString(R.string.open), doneDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(list.getString(R.string.share), doneDialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The positive button only dismisses the done dialog.
        doneDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(doneDialog.isShowing());

        String pdf = new File(list.getExternalFilesDir(null), "album.pdf").getAbsolutePath();
        // Opening without a password fails, so a user password protects the file.
        assertThrows(BadPasswordException.class, () -> new PdfReader(pdf));
        PdfReader reader = new PdfReader(pdf, "secret".getBytes());
        // The file is encrypted with AES at 128 bits.
        assertEquals(PdfWriter.ENCRYPTION_AES_128, reader.getCryptoMode());
        // The password is not the owner's, so the permissions hold.
        assertFalse(reader.isOpenedWithFullPermissions());
        assertEquals(2, reader.getNumberOfPages());
        // A4 in points is 595 by 842. Page 1 stays portrait for the tall picture, and page 2 turns
        // landscape, 842 by 595, for the wide one, each within 1 point.
        assertEquals(595, reader.getPageSizeWithRotation(1).getWidth(), 1);
        assertEquals(842, reader.getPageSizeWithRotation(1).getHeight(), 1);
        assertEquals(842, reader.getPageSizeWithRotation(2).getWidth(), 1);
        assertEquals(595, reader.getPageSizeWithRotation(2).getHeight(), 1);
        // Without margins the tall picture fills the page's width.
        assertEquals(595, images(reader, 1).get(0)[1], 1);
        // Compressed: the wide picture was scaled down before it went in.
        assertTrue(images(reader, 2).get(0)[0] < 3200);
    }

    @Test
    public void formChoicesShapeThePdfAndAreRemembered() throws Exception {
        File tall = AppRun.picture("a_tall.jpg", 300, 400, Color.BLUE);
        File wide = AppRun.picture("b_wide.jpg", 3200, 2400, Color.RED);
        // The form is changed before generating: empty name, compression off, margins on, level
        // 50, and the rotate spinner at index 1.
        Config config = openConfig(tall, wide);
        ((TextView) config.findViewById(R.id.create_dialog_filename)).setText("");
        ((SwitchMaterial) config.findViewById(R.id.create_dialog_compress)).setChecked(false);
        ((SwitchMaterial) config.findViewById(R.id.create_dialog_margin)).setChecked(true);
        ((Slider) config.findViewById(R.id.create_dialog_compress_level)).setValue(50);
        ((Spinner) config.findViewById(R.id.create_dialog_rotate)).setSelection(1);
        generate(config);
        PdfList list = AppRun.open(config, PdfList.class);

        // Exactly one PDF is written, and its name starts with imgtopdf_, so an emptied name field
        // falls back to the default name.
        File[] pdfs = list.getExternalFilesDir(null).listFiles((dir, file) -> file.endsWith(".pdf"));
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().startsWith("imgtopdf_"));
        PdfReader reader = new PdfReader(pdfs[0].getAbsolutePath());
        assertEquals(2, reader.getNumberOfPages());
        // Portrait forced, the wide picture too.
        assertEquals(595, reader.getPageSizeWithRotation(2).getWidth(), 1);
        // The margins leave 36 points on each side.
        assertEquals(595 - 72, images(reader, 1).get(0)[1], 1);
        // Not compressed: the picture went in whole.
        assertEquals(3200, images(reader, 2).get(0)[0], 0);

        // The new Config comes back with compression off, margins on and level 50; the name and
        // rotation are not checked.
        Config again = Robolectric.buildActivity(Config.class).setup().get();
        assertFalse(((SwitchMaterial) again.findViewById(R.id.create_dialog_compress)).isChecked());
        assertTrue(((SwitchMaterial) again.findViewById(R.id.create_dialog_margin)).isChecked());
        assertEquals(50, ((Slider) again.findViewById(R.id.create_dialog_compress_level)).getValue(), 0);
    }

    @Test
    public void aPictureThatIsNoImageKeepsTheFormOpen() throws Exception {
        File good = AppRun.picture("a_good.jpg", 10, 10, Color.BLUE);
        File bad = AppRun.picture("bad.jpg", 10, 10, Color.RED);
        // The file keeps its .jpg name but now holds text, so decoding it fails.
        Files.write(bad.toPath(), "not a picture".getBytes());
        Config config = openConfig(good, bad);
        generate(config);
        // The same notification id 101 now carries pdf_failed.
        Notification failed = shadowOf(config.getSystemService(NotificationManager.class)).getNotification(101);
        assertEquals(config.getString(R.string.pdf_failed), failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The half-written PDF is no longer open.
        String folder = config.getExternalFilesDir(null).getCanonicalPath();
        // /proc/self/fd lists every descriptor the test process has open, on Linux; none may
        // resolve into the files folder.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().startsWith(folder));
        }
        // The error dialog's message starts with Error: , Config stays open, and no activity is
        // started.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString().startsWith("Error: "));
        assertFalse(config.isFinishing());
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void noPicturesGoBackToInicio() {
        // With no pictures, Config finishes at once and sends the user back to Inicio.
        Config config = openConfig();
        assertTrue(config.isFinishing());
        assertEquals(Inicio.class.getName(),
                AppRun.nextStarted().getComponent().getClassName());
    }
}
