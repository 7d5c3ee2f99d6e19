/*
 * Stand-in for the drag-and-drop list library, which no registry here serves: a ListView whose
 * rows are dragged by their handle; the listener hears where a drag starts and where it drops, and
 * the adapter hears the drop after it.
 */
package com.terlici.dragndroplist;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Tracks one drag: a touch-down inside a row's handle view records the row and tells the listener,
 * moves shift the row with the finger, and up or cancel resets it and reports the drop to listener
 * then adapter, ending at the start position when released off the rows.
 */
public class DragNDropListView extends ListView {
    private OnItemDragNDropListener listener;
    private DragNDropAdapter adapter;
    private int startPosition = INVALID_POSITION;
    private View dragged;
    private float startY;

    public DragNDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragNDropAdapter(DragNDropAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void setOnItemDragNDropListener(OnItemDragNDropListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int position = pointToPosition(x, y);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                View handle = row == null ? null : row.findViewById(adapter.getDragHandler());
                if (handle != null) {
                    Rect bounds = new Rect();
                    handle.getDrawingRect(bounds);
                    offsetDescendantRectToMyCoords(handle, bounds);
                    if (bounds.contains(x, y)) {
                        startPosition = position;
                        dragged = row;
                        startY = y;
                        listener.onItemDrag(this, row, position, getItemIdAtPosition(position));
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.setTranslationY(y - startY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    dragged.setTranslationY(0);
                    int endPosition = position == INVALID_POSITION ? startPosition : position;
                    long id = getItemIdAtPosition(startPosition);
                    listener.onItemDrop(this, dragged, startPosition, endPosition, id);
                    adapter.onItemDrop(this, dragged, startPosition, endPosition, id);
                    dragged = null;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemDragNDropListener {
        void onItemDrag(DragNDropListView parent, View view, int position, long id);

        void onItemDrop(DragNDropListView parent, View view, int startPosition, int endPosition, long id);
    }
}
