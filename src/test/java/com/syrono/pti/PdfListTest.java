/*
 * Checks PdfList, reached from Inicio's menu sheet, against files written into the app's external
 * files folder. It covers the order and text of the RecyclerView rows, the open, share,
 * save-a-copy and remove buttons on each row, the order sheet, and the empty state. Each file is
 * zero bytes of a chosen length with a chosen modification time, so only names, sizes and times
 * matter, and no content is ever parsed. Row lookups idle the main looper first so the adapter has
 * bound its holders.
 */
package com.syrono.pti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.syrono.pti.pdfList.PdfList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfListTest {
    /**
     * small and big are set only by openList; tests that open an empty list leave them null.
     */
    private File folder;
    private File small;
    private File big;

    @Before
    public void setUp() {
        // PdfList lists this same folder, as the rows built from files written here show.
        folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
    }

    /**
     * Writes a file of the given number of zero bytes and stamps its modification time in
     * milliseconds since the epoch.
     */
    private File pdf(String name, int bytes, long modified) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(modified);
        return file;
    }

    /** Opens the list as a user does: Inicio's menu sheet, "PDF files". */
    private PdfList openList() throws Exception {
        // b.pdf is small but newer (2,000,000,000,000 ms against 1,000,000,000,000 ms), and a.pdf
        // is big but older. Newest-first order therefore puts b first, while name order or
        // largest-first order puts a first.
        small = pdf("b.pdf", 10, 2_000_000_000_000L);
        big = pdf("a.pdf", 4000, 1_000_000_000_000L);
        return openEmptyList();
    }

    private PdfList openEmptyList() {
        Inicio inicio = AppRun.start();
        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_pdf_files);
        return AppRun.open(inicio, PdfList.class);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so asking
     * for a missing row fails here with a NullPointerException.
     */
    private static View row(PdfList list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = list.findViewById(R.id.pdf_recycler_view);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks a button of the latest AlertDialog, chosen by its DialogInterface constant, then lets
     * posted work run.
     */
    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsNewestFirstAndOpensSharesAndSavesACopy() throws Exception {
        PdfList list = openList();
        // Newest first: b.pdf, the later timestamp, takes row 0.
        assertEquals("b.pdf", ((TextView) row(list, 0).findViewById(R.id.pdf_name)).getText().toString());
        // Row 1 is a.pdf; its 4000 bytes show as 3 Kb, which matches 4000 / 1024 = 3.9 rounded
        // down.
        assertEquals("3 Kb", ((TextView) row(list, 1).findViewById(R.id.pdf_file_size)).getText().toString());

        row(list, 1).findViewById(R.id.pdf_btn_open).performClick();
        Intent open = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // Open hands the reader a content URI rather than a file path, with read permission
        // granted.
        assertEquals("content", open.getData().getScheme());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        row(list, 1).findViewById(R.id.pdf_btn_share).performClick();
        // Share goes through a chooser; the wrapped intent streams the same URI that open used.
        Intent share = AppRun.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(open.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        row(list, 1).findViewById(R.id.pdf_btn_store).performClick();
        Intent save = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        // Store asks for a new document and suggests the source file's name as its title.
        assertEquals("a.pdf", save.getStringExtra(Intent.EXTRA_TITLE));
        Uri document = Uri.parse("content://documents/copy.pdf");
        // The copy sits in the folder's parent, outside the listed folder, so it never turns into
        // a row.
        File copy = new File(folder.getParentFile(), "copy");
        // The shadow content resolver returns a stream to the local file for this URI, so the
        // bytes PdfList writes can be read back.
        shadowOf(list.getContentResolver()).registerOutputStream(document, new FileOutputStream(copy));
        shadowOf(list).receiveResult(save, Activity.RESULT_OK, new Intent().setData(document));
        // The copy must match a.pdf byte for byte, and the saved message names the source file's
        // path.
        assertArrayEquals(Files.readAllBytes(big.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(AppRun.shows(list, list.getString(R.string.saved, big.getAbsolutePath())));
    }

    @Test
    public void withNoAppToOpenOrSaveItSaysSo() throws Exception {
        PdfList list = openList();
        // With checkActivities on, starting an intent that no registered activity handles fails,
        // and each button must answer with its own message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(list, 0).findViewById(R.id.pdf_btn_open).performClick();
        assertTrue(AppRun.shows(list, list.getString(R.string.no_pdf_reader)));
        row(list, 0).findViewById(R.id.pdf_btn_store).performClick();
        assertTrue(AppRun.shows(list, list.getString(R.string.no_file_manager)));
    }

    @Test
    public void deletesOnlyWhenConfirmed() throws Exception {
        PdfList list = openList();
        // Cancelling keeps both the file and its row.
        row(list, 0).findViewById(R.id.pdf_btn_remove).performClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(small.exists());
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.pdf_recycler_view)).getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.pdf_btn_remove).performClick();
        // Confirming deletes b.pdf from disk, and a.pdf moves up to row 0 as the only row.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(small.exists());
        assertEquals("a.pdf", ((TextView) row(list, 0).findViewById(R.id.pdf_name)).getText().toString());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.pdf_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void orderSheetSortsBySizeOrName() throws Exception {
        PdfList list = openList();
        shadowOf(list).clickMenuItem(R.id.action_open_sheet);
        // Size and descending are ticked, then OK: the 4000-byte a.pdf leads.
        Dialog sheet = AppRun.sheet(list);
        ((RadioButton) sheet.findViewById(R.id.sheet_order_size)).setChecked(true);
        ((RadioButton) sheet.findViewById(R.id.sheet_order_desc)).setChecked(true);
        sheet.findViewById(R.id.btnOk).performClick();
        assertEquals("a.pdf", ((TextView) row(list, 0).findViewById(R.id.pdf_name)).getText().toString());

        shadowOf(list).clickMenuItem(R.id.action_open_sheet);
        // A second OK with nothing ticked by hand still leaves a.pdf before b.pdf.
        AppRun.clickSheet(list, R.id.btnOk);
        assertEquals("a.pdf", ((TextView) row(list, 0).findViewById(R.id.pdf_name)).getText().toString());
        assertEquals("b.pdf", ((TextView) row(list, 1).findViewById(R.id.pdf_name)).getText().toString());
    }

    @Test
    public void anEmptyFolderShowsItsMessageAndNoOrderButton() {
        PdfList list = openEmptyList();
        // With no files, the empty message shows, the list is GONE, and the toolbar menu has no
        // order item.
        assertEquals(View.VISIBLE, list.findViewById(R.id.pdf_list_empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.pdf_recycler_view).getVisibility());
        assertNull(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_open_sheet));
    }
}
