/*
 * Drives the Inicio activity under Robolectric the way a user would. Pictures enter through
 * AppRun.pick, grid cells and toolbar items open bottom sheets, and each sheet action is judged by
 * the intent it starts, the adapter's items or the visibility of views. setUp writes two
 * solid-colour pictures and starts a fresh Inicio before every test. The grid field and adapter()
 * both read the same GridView, so what a test asserts is what the screen holds. Any step that
 * posts work to the main thread is followed by idling its looper, so the assertion runs after that
 * work.
 */
package com.syrono.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.syrono.pti.imageGrid.GridAdapter;
import com.syrono.pti.imageGrid.GridItem;
import com.syrono.pti.helpers.Constants;
import com.syrono.pti.pdfList.PdfList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics mode gives bitmaps created and decoded in these tests real pixels and
 * dimensions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InicioTest {
    private Inicio inicio;
    private GridView grid;
    /**
     * Both files are created again for every test; their byte lengths are what the adapter's item
     * sizes are checked against.
     */
    private File red, blue;

    @Before
    public void setUp() throws Exception {
        // The two pictures swap their dimensions, 40 by 30 against 30 by 40, so they differ in
        // shape as well as colour and size.
        red = AppRun.picture("red.jpg", 40, 30, Color.RED);
        blue = AppRun.picture("blue.jpg", 30, 40, Color.BLUE);
        inicio = AppRun.start();
        grid = inicio.findViewById(R.id.gridGallery);
    }

    /**
     * The adapter is looked up on each call rather than kept in a field, so a test sees whatever
     * adapter the grid holds after a click or menu action.
     */
    private GridAdapter adapter() {
        return (GridAdapter) grid.getAdapter();
    }

    private void clickCell(int position) {
        // No view is passed, and the position doubles as the row id; the listener only needs the
        // position to find the item.
        grid.performItemClick(null, position, position);
        // Idling afterwards lets the click's posted work, such as showing the sheet, finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPicturesJoinTheGrid() {
        // Before anything is picked, the empty-list message is the visible view.
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.image_list_empty).getVisibility());
        AppRun.pick(inicio, red, blue);
        assertEquals(2, adapter().getCount());
        // Blue sits at position 0 although it was handed to pick after red, so the grid does not
        // keep pick order.
        assertEquals("blue.jpg", adapter().getItem(0).getName());
        // getSize must equal the length of the file on disk, byte for byte.
        assertEquals(blue.length(), (long) adapter().getItem(0).getSize());
        assertEquals(View.GONE, inicio.findViewById(R.id.image_list_empty).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void pictureSheetShowsRemovesAndCrops() throws Exception {
        AppRun.pick(inicio, red, blue);
        // With blue at 0, position 1 is red, and the sheet's window must show red's file name.
        clickCell(1);
        assertTrue(AppRun.shows(AppRun.sheet(inicio).getWindow().getDecorView(), "red.jpg"));
        AppRun.clickSheet(inicio, R.id.sheet_see);
        // See starts Visualizar and passes the picture's absolute path in the imgpath extra.
        Intent see = AppRun.nextStarted();
        assertEquals(Visualizar.class.getName(), see.getComponent().getClassName());
        assertEquals(red.getAbsolutePath(), see.getStringExtra("imgpath"));

        // The cell is clicked again so that a sheet is open for the crop action.
        clickCell(1);
        AppRun.clickSheet(inicio, R.id.sheet_crop);
        Intent crop = AppRun.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Crop goes out as the generic camera CROP action, with write permission granted so the
        // receiving app can fill the output URI.
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The photo app writes the crop into the output file through the FileProvider.
        Robolectric.buildContentProvider(FileProvider.class)
                .create(inicio.getPackageManager().resolveContentProvider("com.syrono.pti.fileprovider", 0));
        // Three bytes are written through the content resolver, so the size check below can tell
        // the result apart from red's larger file.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = inicio.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Returning RESULT_OK with the same intent makes Inicio put the written file in place of
        // red at position 1. Its name starts with crop_, its size is the 3 bytes written, and blue
        // at 0 is untouched.
        shadowOf(inicio).receiveResult(crop, Activity.RESULT_OK, null);
        GridItem cropped = adapter().getItem(1);
        assertTrue(cropped.getName().startsWith("crop_"));
        assertEquals(3L, (long) cropped.getSize());
        assertEquals("blue.jpg", adapter().getItem(0).getName());

        // Removing blue at 0 leaves one item, and that item equals the cropped one, now at
        // position 0.
        clickCell(0);
        AppRun.clickSheet(inicio, R.id.sheet_remove);
        assertEquals(1, adapter().getCount());
        assertEquals(cropped, adapter().getItem(0));
    }

    @Test
    public void cropWithNoAppSaysSo() {
        AppRun.pick(inicio, red);
        // With checkActivities on, Robolectric refuses to start any intent that no registered
        // activity handles, so the crop action has nowhere to go.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickCell(0);
        AppRun.clickSheet(inicio, R.id.sheet_crop);
        assertTrue(AppRun.shows(inicio, inicio.getString(R.string.no_crop_app)));
        // After the no_crop_app message, the item still points at red's original path, so a failed
        // crop changes nothing.
        assertEquals(red.getAbsolutePath(), adapter().getItem(0).getSdcardPath());
    }

    @Test
    public void menuSheetOfAnEmptyGridHidesReorderAndClear() {
        // The grid is empty here; the toolbar item opens the menu sheet.
        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_pdf_files);
        assertEquals(PdfList.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        // The sheet is reopened before each action below; on an empty grid its reorder and clear
        // entries are GONE.
        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        assertEquals(View.GONE, AppRun.sheet(inicio).findViewById(R.id.sheet_reorder).getVisibility());
        assertEquals(View.GONE, AppRun.sheet(inicio).findViewById(R.id.sheet_clear).getVisibility());
        AppRun.clickSheet(inicio, R.id.sheet_privacy_policy);
        Intent policy = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy link opens as an ACTION_VIEW of the privacy_policy_url string.
        assertEquals(inicio.getString(R.string.privacy_policy_url), policy.getDataString());

        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_feedback);
        Intent mail = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback opens an ACTION_SENDTO with a mailto: URI built from the developer_email
        // string.
        assertEquals("mailto:" + inicio.getString(R.string.developer_email), mail.getDataString());

        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_share);
        // Share is wrapped in a chooser, so the real intent is read from EXTRA_INTENT; its text
        // must contain the app's store link.
        Intent share = AppRun.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=com.syrono.pti"));
    }

    @Test
    public void menuSheetClearsTheGrid() {
        AppRun.pick(inicio, red, blue);
        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_clear);
        // Clear empties the adapter and brings back the empty-list message.
        assertEquals(0, adapter().getCount());
        assertEquals(View.VISIBLE, inicio.findViewById(R.id.image_list_empty).getVisibility());
    }

    @Test
    public void listModeIsSavedAndRestored() {
        AppRun.pick(inicio, red);
        // Toggling grid mode switches the adapter to list mode and the grid to SINGLE_GRID_ITEMS
        // columns, once posted work has run.
        shadowOf(inicio).clickMenuItem(R.id.action_grid_mode);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter().isListMode());
        assertEquals(Constants.SINGLE_GRID_ITEMS, grid.getNumColumns());

        // A second Inicio, built from scratch, starts in list mode, so the choice is stored rather
        // than held by the first activity.
        Inicio again = Robolectric.buildActivity(Inicio.class).setup().get();
        GridAdapter againAdapter = (GridAdapter) ((GridView) again.findViewById(R.id.gridGallery)).getAdapter();
        assertTrue(againAdapter.isListMode());
        shadowOf(again).clickMenuItem(R.id.action_grid_mode);
        assertFalse(againAdapter.isListMode());
        // The value under GRID_MODE_KEY follows isListMode: true while list mode is on, false once
        // it is toggled off.
        assertFalse(App.getAppInstance().getBoolean(Constants.GRID_MODE_KEY));
    }

    @Test
    public void backTwiceWithinTheIntervalLeaves() {
        // The first press only shows press_again and does not finish the activity.
        inicio.onBackPressed();
        assertFalse(inicio.isFinishing());
        assertEquals(inicio.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
        // Idling one millisecond past BACK_PRESSED_INTERVAL makes the next press count as a first
        // press again, so it does not finish either; only the third press, within the interval of
        // the second, finishes Inicio.
        shadowOf(Looper.getMainLooper()).idleFor(Constants.BACK_PRESSED_INTERVAL + 1, TimeUnit.MILLISECONDS);
        inicio.onBackPressed();
        assertFalse(inicio.isFinishing());
        inicio.onBackPressed();
        assertTrue(inicio.isFinishing());
    }
}
