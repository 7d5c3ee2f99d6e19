/*
 * Wraps the order_bottom_sheet layout: a ConstraintLayout root holding twelve child views found by
 * id, namely a Barrier, two Buttons, two RadioGroups, five RadioButtons, a LinearLayout and a
 * TextView. Both inflate overloads inflate the layout, optionally attach it, and finish in bind.
 * bind resolves the twelve children in a fixed order and throws on the first one it cannot find,
 * so a constructed binding always has all twelve fields set.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrono.pti.R;

public final class OrderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RadioButton sheetOrderAsc;

  @NonNull
  public final RadioButton sheetOrderDate;

  @NonNull
  public final RadioButton sheetOrderDesc;

  @NonNull
  public final RadioGroup sheetOrderField;

  @NonNull
  public final RadioButton sheetOrderName;

  @NonNull
  public final RadioGroup sheetOrderOrder;

  @NonNull
  public final RadioButton sheetOrderSize;

  @NonNull
  public final LinearLayout sheetTitle;

  @NonNull
  public final TextView sheetTitleText;

  private OrderBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull RadioButton sheetOrderAsc,
      @NonNull RadioButton sheetOrderDate, @NonNull RadioButton sheetOrderDesc,
      @NonNull RadioGroup sheetOrderField, @NonNull RadioButton sheetOrderName,
      @NonNull RadioGroup sheetOrderOrder, @NonNull RadioButton sheetOrderSize,
      @NonNull LinearLayout sheetTitle, @NonNull TextView sheetTitleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.sheetOrderAsc = sheetOrderAsc;
    this.sheetOrderDate = sheetOrderDate;
    this.sheetOrderDesc = sheetOrderDesc;
    this.sheetOrderField = sheetOrderField;
    this.sheetOrderName = sheetOrderName;
    this.sheetOrderOrder = sheetOrderOrder;
    this.sheetOrderSize = sheetOrderSize;
    this.sheetTitle = sheetTitle;
    this.sheetTitleText = sheetTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root has no parent-derived layout params, and the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false returns the layout's own root, which bind expects; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Twelve lookups in field order, each setting id before its search and breaking out on the
    // first null. For example, with barrier, btnCancel and btnOk found but sheet_order_asc
    // missing, id holds R.id.sheet_order_asc at the end of the block and the nine later lookups
    // never run.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches beneath rootView rather than matching rootView itself, so views
      // nested inside other children, such as radio buttons inside a group, are found the same way
      // as direct children.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.sheet_order_asc;
      RadioButton sheetOrderAsc = ViewBindings.findChildViewById(rootView, id);
      if (sheetOrderAsc == null) {
        break missingId;
      }

      id = R.id.sheet_order_date;
      RadioButton sheetOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (sheetOrderDate == null) {
        break missingId;
      }

      id = R.id.sheet_order_desc;
      RadioButton sheetOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (sheetOrderDesc == null) {
        break missingId;
      }

      id = R.id.sheet_order_field;
      RadioGroup sheetOrderField = ViewBindings.findChildViewById(rootView, id);
      if (sheetOrderField == null) {
        break missingId;
      }

      id = R.id.sheet_order_name;
      RadioButton sheetOrderName = ViewBindings.findChildViewById(rootView, id);
      if (sheetOrderName == null) {
        break missingId;
      }

      id = R.id.sheet_order_order;
      RadioGroup sheetOrderOrder = ViewBindings.findChildViewById(rootView, id);
      if (sheetOrderOrder == null) {
        break missingId;
      }

      id = R.id.sheet_order_size;
      RadioButton sheetOrderSize = ViewBindings.findChildViewById(rootView, id);
      if (sheetOrderSize == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      LinearLayout sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.sheet_title_text;
      TextView sheetTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitleText == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new OrderBottomSheetBinding((ConstraintLayout) rootView, barrier, btnCancel, btnOk,
          sheetOrderAsc, sheetOrderDate, sheetOrderDesc, sheetOrderField, sheetOrderName,
          sheetOrderOrder, sheetOrderSize, sheetTitle, sheetTitleText);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
