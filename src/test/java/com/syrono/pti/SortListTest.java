/*
 * Exercises SortList, the reorder screen reached from Inicio, with pictures a, b and c picked in
 * setUp. One test drags the first row below the last using synthetic touch events. It then checks
 * that the new order and its page labels reach Inicio's grid through the activity result. The
 * other test sorts through the order sheet. Every row lookup idles the main looper first so the
 * RecyclerView has laid out and bound its holders.
 */
package com.syrono.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrono.pti.imageGrid.GridAdapter;
import com.syrono.pti.sortList.SortList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SortListTest {
    private Inicio inicio;

    @Before
    public void setUp() throws Exception {
        File a = AppRun.picture("a.jpg", 30, 30, Color.RED);
        File b = AppRun.picture("b.jpg", 300, 300, Color.GREEN);
        // The three pictures differ in pixel size, 30, 300 and 100 square, so the size order
        // asserted below (a.jpg first, b.jpg last) differs from name order, where c.jpg is last.
        File c = AppRun.picture("c.jpg", 100, 100, Color.BLUE);
        inicio = AppRun.start();
        AppRun.pick(inicio, a, b, c);
    }

    private static View row(RecyclerView recycler, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null, and fails with a NullPointerException, for a position that is not laid
        // out.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // All events of one gesture must share the downTime of their ACTION_DOWN, and the event
        // time is the current uptime. Idling 20 ms after each event lets the touch handling and
        // layout react before the next one.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
    }

    /** Ticks one choice in the order sheet, the others left as they open, and clicks OK. */
    private static void sortBy(SortList sort, int choice) {
        // The sheet is opened fresh on every call, and only the given choice is ticked by hand.
        shadowOf(sort).clickMenuItem(R.id.action_open_sheet);
        ((RadioButton) AppRun.sheet(sort).findViewById(choice)).setChecked(true);
        AppRun.clickSheet(sort, R.id.btnOk);
    }

    @Test
    public void aDraggedRowTakesItsNewPlaceInInicio() {
        // The floating order button opens SortList; in orderSheetSortsByNameOrSize the menu
        // sheet's reorder entry does the same.
        inicio.findViewById(R.id.floating_action_button_order).performClick();
        SortList sort = AppRun.open(inicio, SortList.class);
        RecyclerView recycler = sort.findViewById(R.id.sort_list_recycler_view);
        View first = row(recycler, 0);
        assertEquals("a.jpg", text(first, R.id.sort_name));
        // Each row shows its 1-based page number next to the name.
        assertEquals(sort.getString(R.string.page, 1), text(first, R.id.sort_page));

        // A long press on the first row, then a drag below the last one, then the drop.
        float x = first.getWidth() / 2f;
        // down is kept so that every move and the release belong to the same gesture.
        long down = SystemClock.uptimeMillis();
        touch(recycler, down, MotionEvent.ACTION_DOWN, x, first.getTop() + first.getHeight() / 2f);
        // Holding past the long-press timeout, plus 100 ms, starts the drag, which the card
        // reports through isDragged.
        shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        MaterialCardView card = first.findViewById(R.id.card_sort_item);
        assertTrue(card.isDragged());
        float bottom = row(recycler, 2).getBottom();
        // Moves in 5-pixel steps from the first row's centre to one row height past the last row's
        // bottom. This carries the dragged row past each other row in turn.
        for (float y = first.getTop() + first.getHeight() / 2f; y < bottom + first.getHeight(); y += 5) {
            touch(recycler, down, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(recycler, down, MotionEvent.ACTION_UP, x, bottom);
        // Two seconds of looper time let the drop settle, after which the card is no longer marked
        // dragged.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(card.isDragged());
        // a.jpg went from 0 to 2 while b and c moved up one place, and row 2's label now reads
        // page 3, so labels follow position.
        assertEquals("b.jpg", text(row(recycler, 0), R.id.sort_name));
        assertEquals("a.jpg", text(row(recycler, 2), R.id.sort_name));
        assertEquals(sort.getString(R.string.page, 3), text(row(recycler, 2), R.id.sort_page));

        sort.findViewById(R.id.fab_sort_done).performClick();
        // Done sets RESULT_OK, and once returnResult hands that result to Inicio, the grid holds
        // b, c, a.
        assertEquals(Activity.RESULT_OK, shadowOf(sort).getResultCode());
        AppRun.returnResult(sort, inicio);
        GridAdapter grid = (GridAdapter) ((GridView) inicio.findViewById(R.id.gridGallery)).getAdapter();
        assertEquals("b.jpg", grid.getItem(0).getName());
        assertEquals("c.jpg", grid.getItem(1).getName());
        assertEquals("a.jpg", grid.getItem(2).getName());
    }

    @Test
    public void orderSheetSortsByNameOrSize() {
        shadowOf(inicio).clickMenuItem(R.id.action_open_sheet);
        AppRun.clickSheet(inicio, R.id.sheet_reorder);
        SortList sort = AppRun.open(inicio, SortList.class);
        RecyclerView recycler = sort.findViewById(R.id.sort_list_recycler_view);

        // Ticking descending puts c.jpg first and a.jpg last, the reverse of the picked order.
        sortBy(sort, R.id.sheet_order_desc);
        assertEquals("c.jpg", text(row(recycler, 0), R.id.sort_name));
        assertEquals("a.jpg", text(row(recycler, 2), R.id.sort_name));

        // Ticking size next puts a.jpg, the 30-pixel picture, first and b.jpg, the 300-pixel one,
        // last.
        sortBy(sort, R.id.sheet_order_size);
        assertEquals("a.jpg", text(row(recycler, 0), R.id.sort_name));
        assertEquals("b.jpg", text(row(recycler, 2), R.id.sort_name));
    }
}
