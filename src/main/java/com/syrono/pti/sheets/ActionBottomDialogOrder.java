/*
 * Sort-options bottom sheet with two radio groups, one for the field and one for the direction. OK
 * packs the checked button ids into a Bundle under "field_key" and "field_order" and passes it to
 * the host's onOk before closing, while Cancel only closes. Either way the overridden dismiss then
 * calls onSheetDismiss. The host, which must implement BottomSheetActivityListener at attach,
 * therefore sees onOk then onSheetDismiss, or just onSheetDismiss.
 */
package com.syrono.pti.sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syrono.pti.R;

public class ActionBottomDialogOrder extends BottomSheetDialogFragment {
    public static final String TAG = "ActionBottomDialog";
    private BottomSheetActivityListener mListener;

    private RadioGroup orderField;
    private RadioGroup orderOrder;
    private Button btnCancel;
    private Button btnOk;

    public static ActionBottomDialogOrder newInstance() {
        return new ActionBottomDialogOrder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderField = view.findViewById(R.id.sheet_order_field);
        orderOrder = view.findViewById(R.id.sheet_order_order);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnOk = view.findViewById(R.id.btnOk);

        btnCancel.setOnClickListener(view1 -> {
            dismiss();
        });
        btnOk.setOnClickListener(view1 -> {
            Bundle b = new Bundle();
            // Raw view ids are sent, so the host must compare them with the layout's ids;
            // getCheckedRadioButtonId gives -1 when nothing in a group is checked.
            b.putInt("field_key", orderField.getCheckedRadioButtonId());
            b.putInt("field_order", orderOrder.getCheckedRadioButtonId());
            mListener.onOk(b);
            dismiss();
        });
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
    public void dismiss() {
        super.dismiss();
        mListener.onSheetDismiss();
    }
}
