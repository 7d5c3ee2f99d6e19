/*
 * Binds a sheet layout rooted in a ConstraintLayout that has four TextViews and a LinearLayout.
 * The inflate overloads build the tree and pass its root to bind. bind finds each child by id and
 * returns a holder with all five fields set, or it throws a NullPointerException that names the
 * first id it could not find.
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

public final class GridItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sheetCrop;

  @NonNull
  public final TextView sheetRemove;

  @NonNull
  public final TextView sheetSee;

  @NonNull
  public final LinearLayout sheetTitle;

  /**
   * sheetTitleText and sheetTitle are separate lookups, and the search covers the whole tree under
   * the root, so whether the text sits inside the LinearLayout is not checked.
   */
  @NonNull
  public final TextView sheetTitleText;

  private GridItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sheetCrop, @NonNull TextView sheetRemove, @NonNull TextView sheetSee,
      @NonNull LinearLayout sheetTitle, @NonNull TextView sheetTitleText) {
    this.rootView = rootView;
    this.sheetCrop = sheetCrop;
    this.sheetRemove = sheetRemove;
    this.sheetSee = sheetSee;
    this.sheetTitle = sheetTitle;
    this.sheetTitleText = sheetTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unapplied, so the caller sets layout
    // params when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attachToParent alone controls whether the view is added.
    // When it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.grid_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order crop, remove, see, title, title text. For example, if sheet_see is
    // absent, id holds R.id.sheet_see when the block is left, and the two title lookups are
    // skipped.
    missingId: {
      id = R.id.sheet_crop;
      TextView sheetCrop = ViewBindings.findChildViewById(rootView, id);
      if (sheetCrop == null) {
        break missingId;
      }

      id = R.id.sheet_remove;
      TextView sheetRemove = ViewBindings.findChildViewById(rootView, id);
      if (sheetRemove == null) {
        break missingId;
      }

      id = R.id.sheet_see;
      TextView sheetSee = ViewBindings.findChildViewById(rootView, id);
      if (sheetSee == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new GridItemBottomSheetBinding((ConstraintLayout) rootView, sheetCrop, sheetRemove,
          sheetSee, sheetTitle, sheetTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
