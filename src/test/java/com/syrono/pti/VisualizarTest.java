/*
 * Opens a large picture from Inicio's gallery in Visualizar and checks, with real native graphics,
 * that it is shown downsampled and fitted to the view's width. It then drives TouchImageView with
 * synthetic touch events. The helpers share the preview and downTime fields: touch builds one
 * multi-finger event, pinch chains touches into a two-finger gesture, and matrix reads back the
 * scale and translation that each assertion compares.
 */
package com.syrono.pti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisualizarTest {
    private TouchImageView preview;
    /**
     * Taken at each ACTION_DOWN so that every later event of the same gesture reports the same
     * down time.
     */
    private long downTime;

    private float[] matrix() {
        float[] values = new float[9];
        preview.getImageMatrix().getValues(values);
        return values;
    }

    /** Sends a touch event with a finger at each x, all at the view's middle height. */
    private void touch(int action, float... xs) {
        // Pointer ids equal their index, so the second finger keeps id 1 from POINTER_DOWN through
        // POINTER_UP.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = preview.getHeight() / 2f;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        // The trailing arguments give no meta or button state, a precision of 1, and a device,
        // edge flags, source and flags of 0.
        preview.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, xs.length,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Places two fingers symmetric about the view's middle, and their spread goes from "from" to
     * "to" in ten equal moves; for pinch(200, 300), step 5 spreads them 250 px, at middle ∓ 125.
     */
    private void pinch(float from, float to) {
        float middle = preview.getWidth() / 2f;
        touch(MotionEvent.ACTION_DOWN, middle - from / 2);
        // The index 1 shifted into the action marks the pointer at index 1 as the one going down,
        // and the pointer-up below uses it the same way.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), middle - from / 2, middle + from / 2);
        for (int step = 1; step <= 10; step++) {
            float span = from + (to - from) * step / 10;
            touch(MotionEvent.ACTION_MOVE, middle - span / 2, middle + span / 2);
        }
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), middle - to / 2, middle + to / 2);
        touch(MotionEvent.ACTION_UP, middle - to / 2);
    }

    @Test
    public void showsThePictureScaledDownAndZoomsAndPans() throws Exception {
        File picture = AppRun.picture("big.jpg", 3000, 2000, Color.GREEN);
        Inicio inicio = AppRun.start();
        AppRun.pick(inicio, picture);
        ((GridView) inicio.findViewById(R.id.gridGallery)).performItemClick(null, 0, 0);
        AppRun.clickSheet(inicio, R.id.sheet_see);
        Visualizar visualizar = AppRun.open(inicio, Visualizar.class);
        assertEquals("big.jpg", visualizar.getTitle().toString());
        preview = visualizar.findViewById(R.id.preview);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(750, shown.getWidth());
        assertEquals(500, shown.getHeight());

        float fit = matrix()[Matrix.MSCALE_X];
        // The fitted scale makes the 750 px bitmap span the view's width to within 1 px.
        assertEquals(preview.getWidth(), fit * 750, 1);
        float middle = preview.getWidth() / 2f;
        // Not zoomed: a drag does not move the picture.
        touch(MotionEvent.ACTION_DOWN, middle);
        touch(MotionEvent.ACTION_MOVE, middle + 30);
        touch(MotionEvent.ACTION_UP, middle + 30);
        assertEquals(0, matrix()[Matrix.MTRANS_X], 0.5);

        pinch(200, 300);
        float zoomed = matrix()[Matrix.MSCALE_X];
        // One 200-to-300 pinch spreads the fingers 1.5 times, so the bound of 1.2 leaves slack.
        assertTrue(zoomed > fit * 1.2);
        float left = matrix()[Matrix.MTRANS_X];
        touch(MotionEvent.ACTION_DOWN, middle);
        touch(MotionEvent.ACTION_MOVE, middle + 20);
        touch(MotionEvent.ACTION_UP, middle + 20);
        assertEquals(left + 20, matrix()[Matrix.MTRANS_X], 0.5);
        // Dragged far, the picture's left edge stops at the view's.
        touch(MotionEvent.ACTION_DOWN, middle);
        touch(MotionEvent.ACTION_MOVE, middle + 1000);
        touch(MotionEvent.ACTION_UP, middle + 1000);
        // A 1000 px drag would carry the left edge far to the right, yet the translation stops at
        // 0.
        assertEquals(0, matrix()[Matrix.MTRANS_X], 0.5);

        for (int i = 0; i < 6; i++) {
            pinch(200, 300);
        }
        // Six more 1.5-times pinches would go far past 4 times fit, so an exact match shows a cap
        // there; the twelve closing pinches below each shrink by two thirds and must stop at the
        // fit scale.
        assertEquals(fit * 4, matrix()[Matrix.MSCALE_X], 0.001);
        for (int i = 0; i < 12; i++) {
            pinch(300, 200);
        }
        assertEquals(fit, matrix()[Matrix.MSCALE_X], 0.001);
    }
}
