/*
 * Shows each picture of a list as a card with its file name, size, modification date, thumbnail
 * and 1-based page number, and reorders that same list in place. Drags arrive through onRowMoved,
 * onRowSelected and onRowClear, and SortList calls sort, sortDate and sortSize. Each reordering
 * other than the drag move itself posts a full refresh, so page numbers follow list positions.
 */
package com.syrono.pti.sortList;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.syrono.pti.R;
import com.syrono.pti.imageGrid.GridItem;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SortListAdapter extends RecyclerView.Adapter implements ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Two fixed decimals for the megabyte label, so 1.5 shows as 1.50.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private final LayoutInflater mInflater;
    private final List<GridItem> mData;
    private final Context ctx;

    /**
     * Set only in onAttachedToRecyclerView, and reverse, the sort methods and onRowClear post
     * through it, so the adapter must be attached before they run.
     */
    RecyclerView mRecyclerView;

    public SortListAdapter(Context context, List<GridItem> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        ctx = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = mInflater.inflate(R.layout.sort_recycler_item, parent, false);
        return new DataViewHolder(mItemView);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Load data here
        DataViewHolder dataHolder = (DataViewHolder) holder;

        GridItem gridItem = mData.get(position);
        File imgFile = new File(gridItem.getSdcardPath());

        dataHolder.fileName.setText(imgFile.getName());

        // Above 1048576 bytes the size is shown in megabytes, so 1572864 bytes gives 1.50 Mb.
        // Otherwise integer division truncates to kilobytes: 1500 bytes shows 1 Kb, under 1024
        // bytes shows 0 Kb, and exactly 1048576 bytes shows 1024 Kb.
        if (imgFile.length() > 1048576) {
            dataHolder.size.setText(df.format((float) imgFile.length() / 1024 / 1024) + " Mb");
        } else {
            dataHolder.size.setText((imgFile.length() / 1024) + " Kb");
        }

        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // File.lastModified returns 0 for a missing file, which shows the epoch date.
        cal.setTimeInMillis(imgFile.lastModified());
        String date = DateFormat.format("dd/MM/yyyy HH:mm", cal).toString();

        dataHolder.timeStamp.setText(date);

        Glide.with(ctx)
                .load(imgFile)
                .centerInside()
                .into(dataHolder.icon);

        // Uses position + 1, so the first row is page 1; because the label depends on position,
        // reorders must refresh every row.
        dataHolder.page.setText(ctx.getString(R.string.page, position + 1));
    }

    @Override public int getItemCount() {
        if(mData == null) return 0;
        return mData.size();
    }

    @Override public void onRowMoved(int fromPosition, int toPosition) {
        // Adjacent swaps shift the rows in between instead of exchanging two items. Moving 1 to 3
        // swaps (1,2) then (2,3), so the dragged item ends at 3 and the old items at 2 and 3 move
        // up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // This only announces the move; the page labels of shifted rows are redrawn later by
        // onRowClear.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override public void onRowSelected(DataViewHolder rowView) {
        rowView.card.setDragged(true);
    }

    @Override public void onRowClear(DataViewHolder rowView) {
        rowView.card.setDragged(false);
        // Posting runs the full refresh later on the RecyclerView's queue instead of inside the
        // drag callback, and it renumbers every page label.
        mRecyclerView.post(this::notifyDataSetChanged);
    }

    public void reverse() {
        Collections.reverse(mData);
        mRecyclerView.post(this::notifyDataSetChanged);
    }

    public void sort(boolean desc) {
        // Uses GridItem's natural ordering. Descending reverses the ascending result, which also
        // reverses the order of equal items.
        Collections.sort(mData);

        if (desc)
            Collections.reverse(mData);

        mRecyclerView.post(this::notifyDataSetChanged);
    }

    public void sortDate(boolean desc){
        //asc
        Collections.sort(mData, new Comparator<GridItem>() {
            @Override
            public int compare(GridItem o1, GridItem o2) {
                // Ascending by getData; as in sort, descending reverses this result.
                return o1.getData().compareTo(o2.getData() );
            }
        });

        if (desc)
            Collections.reverse(mData);

        mRecyclerView.post(this::notifyDataSetChanged);
    }

    public void sortSize(boolean desc) {
        Collections.sort(mData, new Comparator<GridItem>() {
            @Override
            public int compare(GridItem o1, GridItem o2) {
                // Ascending by getSize, with descending built the same way by reversal.
                return o1.getSize().compareTo(o2.getSize());
            }
        });

        if (desc)
            Collections.reverse(mData);

        mRecyclerView.post(this::notifyDataSetChanged);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView fileName, timeStamp, size, page;
        ImageView icon;
        MaterialCardView card;

        DataViewHolder(View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.sort_name);
            timeStamp = itemView.findViewById(R.id.sort_file_timestamp);
            size = itemView.findViewById(R.id.sort_file_size);
            icon = itemView.findViewById(R.id.sort_item_img);
            card = itemView.findViewById(R.id.card_sort_item);
            page = itemView.findViewById(R.id.sort_page);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
