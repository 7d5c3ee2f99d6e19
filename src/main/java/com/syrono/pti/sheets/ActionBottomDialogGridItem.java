/*
 * Bottom sheet for one grid item whose title is the name passed to newInstance, stored in the
 * fragment arguments under "image_name". It reports its three actions and its closing to the host
 * activity, which must implement BottomSheetActivityListener or attaching throws. A tap sends the
 * view id to onSheetItemClick and then closes the sheet, so the host receives the item click
 * before onSheetDismiss.
 */
package com.syrono.pti.sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syrono.pti.R;

public class ActionBottomDialogGridItem extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = "ActionBottomDialog";
    private BottomSheetActivityListener mListener;

    public static ActionBottomDialogGridItem newInstance(String fileName) {
        ActionBottomDialogGridItem fragment = new ActionBottomDialogGridItem();
        Bundle b = new Bundle();
        b.putString("image_name", fileName);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.grid_item_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sheet_see).setOnClickListener(this);
        view.findViewById(R.id.sheet_crop).setOnClickListener(this);
        view.findViewById(R.id.sheet_remove).setOnClickListener(this);

        TextView title = view.findViewById(R.id.sheet_title_text);
        // Read from the arguments rather than a field, so the name is still there when the
        // framework recreates the fragment.
        String fileName = getArguments().getString("image_name");
        title.setText(fileName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BottomSheetActivityListener) {
            mListener = (BottomSheetActivityListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the sheet stops referring to the activity once detached.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        mListener.onSheetItemClick(v.getId());
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mListener.onSheetDismiss();
    }
}
