/*
 * Wraps the inflated image_picker_bottom_sheet layout: a ConstraintLayout root plus six child
 * views found by id. Callers either call inflate, which inflates the layout and hands the root to
 * bind, or call bind on a view that is already inflated. bind resolves every child once and throws
 * if any is absent, so every public field is non-null and fixed after construction.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrono.pti.R;

public final class ImagePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sheetAdd;

  @NonNull
  public final TextView sheetAddAll;

  @NonNull
  public final TextView sheetCamera;

  @NonNull
  public final TextView sheetPicker;

  @NonNull
  public final LinearLayout sheetTitle;

  @NonNull
  public final TextView sheetTitleText;

  private ImagePickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sheetAdd, @NonNull TextView sheetAddAll, @NonNull TextView sheetCamera,
      @NonNull TextView sheetPicker, @NonNull LinearLayout sheetTitle,
      @NonNull TextView sheetTitleText) {
    this.rootView = rootView;
    this.sheetAdd = sheetAdd;
    this.sheetAddAll = sheetAddAll;
    this.sheetCamera = sheetCamera;
    this.sheetPicker = sheetPicker;
    this.sheetTitle = sheetTitle;
    this.sheetTitleText = sheetTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's own layout attributes are not applied; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root,
    // and attaching is done by hand below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id. If
    // sheet_add and sheet_add_all are found but sheet_camera is not, the block breaks with id
    // equal to R.id.sheet_camera, and only that view is named even if later ones are also missing.
    missingId: {
      id = R.id.sheet_add;
      TextView sheetAdd = ViewBindings.findChildViewById(rootView, id);
      if (sheetAdd == null) {
        break missingId;
      }

      id = R.id.sheet_add_all;
      TextView sheetAddAll = ViewBindings.findChildViewById(rootView, id);
      if (sheetAddAll == null) {
        break missingId;
      }

      id = R.id.sheet_camera;
      TextView sheetCamera = ViewBindings.findChildViewById(rootView, id);
      if (sheetCamera == null) {
        break missingId;
      }

      id = R.id.sheet_picker;
      TextView sheetPicker = ViewBindings.findChildViewById(rootView, id);
      if (sheetPicker == null) {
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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new ImagePickerBottomSheetBinding((ConstraintLayout) rootView, sheetAdd, sheetAddAll,
          sheetCamera, sheetPicker, sheetTitle, sheetTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
