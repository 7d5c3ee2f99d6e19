/*
 * Stand-in for the drag-and-drop list library, which no registry here serves: a list adapter that
 * names the view of each row that starts a drag.
 */
package com.terlici.dragndroplist;

import android.widget.ListAdapter;

public interface DragNDropAdapter extends ListAdapter {
    int getDragHandler();
}
