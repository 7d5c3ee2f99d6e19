package com.syrono.pti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrono.pti.imageGrid.GridItem;
import com.terlici.dragndroplist.DragNDropAdapter;
import com.terlici.dragndroplist.DragNDropListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Rows of the older sort screen: a handle and the picture's name. The list is the caller's own.
 */
public class DragNDropBaseAdapter extends BaseAdapter implements DragNDropAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<GridItem> pics;
    private final int handler;

    public DragNDropBaseAdapter(Context context, ArrayList<GridItem> pics, int handler) {
        this.inflater = LayoutInflater.from(context);
        this.pics = pics;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public GridItem getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(R.layout.sort_list_item, parent, false);
        }
        ((TextView) v.findViewById(R.id.text)).setText(pics.get(position).getName());
        return v;
    }

    @Override
    public int getDragHandler() {
        return handler;
    }

    @Override
    public void onItemDrop(DragNDropListView parent, View view, int startPosition, int endPosition, long id) {
        // The screen's listener has already reordered the list.
        notifyDataSetChanged();
    }

    public void reverse() {
        Collections.reverse(pics);
        notifyDataSetChanged();
    }
}
