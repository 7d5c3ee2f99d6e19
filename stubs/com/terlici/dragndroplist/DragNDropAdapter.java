/*
 * Stand-in for the drag-and-drop list library, which no registry here serves: a list adapter that
 * names the view of each row that starts a drag, and hears where a dragged row was dropped.
 */
package com.terlici.dragndroplist;

import android.view.View;
import android.widget.ListAdapter;

public interface DragNDropAdapter extends ListAdapter {
    int getDragHandler();

    void onItemDrop(DragNDropListView parent, View view, int startPosition, int endPosition, long id);
}
