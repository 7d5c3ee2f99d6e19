/*
 * Backs a grid of image files, one GridItem per cell, and shows each item's selection state in one
 * of two display modes. getView binds a recycled cell for a position: a check mark and dimming
 * layer from the item's selected flag, a name, size, date and page block only in list mode, and a
 * thumbnail that Glide loads from the item's path. Every mutator (mode switch, add, remove, clear,
 * replace, selection toggles) changes the list or its items and then calls notifyDataSetChanged so
 * the grid binds again.
 */
package com.syrono.pti.imageGrid;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.syrono.pti.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * An Adapter which makes the Grid which sees in File choosers
 */
public class GridAdapter extends BaseAdapter {

    /**
     * Backing list. replaceData swaps in the caller's list object itself and getData hands out
     * this same object, so edits made outside show up on the next refresh.
     */
    private ArrayList<GridItem> data = new ArrayList<>();
    private final LayoutInflater inflater;
    private final Context mContext;

    private boolean listMode = false;
    /**
     * Two fixed decimals for the megabyte size, so 2.5 becomes "2.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Create a new Grid.
     *
     * @param context Context
     */
    public GridAdapter(final Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GridItem getItem(
            final int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(
            final int position) {
        // The position doubles as the id, so ids follow positions rather than items.
        return position;
    }

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
        // The refresh is what shows or hides the text block, because getView reads listMode on
        // every bind.
        notifyDataSetChanged();
    }

    public boolean isListMode() {
        return listMode;
    }

    public ArrayList<GridItem> getData() {
        return data;
    }

    /**
     * Walks the list in order, so the result keeps grid order. An empty list or no selected item
     * gives an empty list.
     */
    public ArrayList<GridItem> getSelected() {
        ArrayList<GridItem> selectedItens = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                selectedItens.add(data.get(i));
            }
        }
        return selectedItens;
    }

    public void addAll(ArrayList<GridItem> gridItems) {
        // Failures while adding, such as a null argument, are printed and swallowed. The grid is
        // refreshed either way.
        try {
            data.addAll(gridItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View v,
                        final ViewGroup parent) {
        final GridItem item = data.get(position);

        // A non-null convert view is reused, so every child below is set on both branches to clear
        // state left by the item bound before.
        if (v == null) {
            v = inflater.inflate(R.layout.grid_item, parent, false);
        }

        ImageView imgThumb = v.findViewById(R.id.grid_item_img);
        ImageView imgCheck = v.findViewById(R.id.grid_item_check);

        //List Mode
        RelativeLayout textLayoutHolder = v.findViewById(R.id.grid_item_text_layout);

        TextView tvName = v.findViewById(R.id.grid_item_name);
        TextView tvSize = v.findViewById(R.id.grid_item_size);
        TextView tvTs = v.findViewById(R.id.grid_item_timestamp);
        TextView tvPage = v.findViewById(R.id.grid_item_page);

        View semiTransparentLayer = v.findViewById(R.id.grid_item_view_alpha);

        //Set item in/activated
        if (item.isSelected()) {
            imgCheck.setVisibility(View.VISIBLE);
            semiTransparentLayer.setAlpha(0.6f);
        } else {
            imgCheck.setVisibility(View.INVISIBLE);
            semiTransparentLayer.setAlpha(0f);
        }

        //Show only on list mode
        if (isListMode()) {
            tvName.setText(item.getName());
            // Sizes above 1048576 bytes show as megabytes with two decimals, so 2621440 gives
            // "2.50 Mb". Other sizes use integer kilobytes: 512000 gives "500 Kb", and exactly
            // 1048576 gives "1024 Kb".
            if (item.getSize() > 1048576L)
                tvSize.setText(df.format(item.getSize() / 1024.0f / 1024.0f) + " Mb");
            else
                tvSize.setText((item.getSize() / 1024L) + " Kb");

            Calendar fileDate = Calendar.getInstance(Locale.getDefault());
            fileDate.setTimeInMillis(item.getData().getTime());
            // Day/month/year followed by 24-hour time, taken from a calendar in the device's
            // default locale.
            tvTs.setText(DateFormat.format("dd/MM/yyyy HH:mm", fileDate).toString());

            // Page numbers are 1-based, so position 0 shows as page 1.
            tvPage.setText(mContext.getString(R.string.page, position + 1));

            textLayoutHolder.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text block's space in the cell layout.
            textLayoutHolder.setVisibility(View.INVISIBLE);
        }

        //Set a different content description for each item based in its name
        v.setContentDescription(item.getName() + " preview");

        //Enable loading placeholder and fade transition, no override needed on thumbnails
        Glide.with(mContext).load("file://" + item.getSdcardPath()).centerCrop()
                .placeholder(R.drawable.spinner).transition(DrawableTransitionOptions.withCrossFade()).into(imgThumb);
        return v;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void remove(GridItem linkObject) {


        // Removes the first element equal to the argument. If there is none, the list is unchanged
        // but the grid still refreshes.
        data.remove(linkObject);
        notifyDataSetChanged();
    }

    public void toggleSelected(GridItem linkObject) {
        linkObject.toggleSelected();
        notifyDataSetChanged();
    }

    public void toggleSelectAll(Boolean select) {
        // Applies the one flag to every item, then refreshes once rather than once per item.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(select);
        }
        notifyDataSetChanged();
    }

    public void replaceData(ArrayList<GridItem> gridItems) {
        this.data = gridItems;
        notifyDataSetChanged();
    }
}
