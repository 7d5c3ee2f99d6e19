/*
 * Main menu bottom sheet with six actions, each forwarded by view id to the host activity through
 * BottomSheetActivityListener, which the host must implement or attaching throws. newInstance
 * stores an empty-state flag in the arguments, and when it is true the reorder and clear entries
 * are hidden. Every close, including the one after a tap, calls onSheetDismiss on the host.
 */
package com.syrono.pti.sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syrono.pti.R;

public class ActionBottomDialogInicio extends BottomSheetDialogFragment implements View.OnClickListener {
    public static final String TAG = "ActionBottomDialog";
    private BottomSheetActivityListener mListener;

    public static ActionBottomDialogInicio newInstance(Boolean emptyState) {
        ActionBottomDialogInicio fragment = new ActionBottomDialogInicio();
        Bundle b = new Bundle();
        b.putBoolean("empty_state", emptyState);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inicio_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.sheet_reorder).setOnClickListener(this);
        view.findViewById(R.id.sheet_clear).setOnClickListener(this);
        view.findViewById(R.id.sheet_pdf_files).setOnClickListener(this);
        view.findViewById(R.id.sheet_privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.sheet_feedback).setOnClickListener(this);
        view.findViewById(R.id.sheet_share).setOnClickListener(this);

        // Both branches set visibility explicitly, so the two entries follow the flag whatever the
        // layout's default is.
        boolean emptyState = getArguments().getBoolean("empty_state");
        if (emptyState) {
            view.findViewById(R.id.sheet_reorder).setVisibility(View.GONE);
            view.findViewById(R.id.sheet_clear).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.sheet_reorder).setVisibility(View.VISIBLE);
            view.findViewById(R.id.sheet_clear).setVisibility(View.VISIBLE);
        }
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
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the view id, then the sheet is dismissed.
        mListener.onSheetItemClick(v.getId());
        dismiss();
    }

    @Override
    public void dismiss() {
        // The host is told after the dialog is dismissed. onClick relies on this, so each tap
        // produces onSheetItemClick followed by onSheetDismiss.
        super.dismiss();
        mListener.onSheetDismiss();
    }
}
