/*
 * Binds the grid cell layout, whose root is a SquareFrameLayout, exposing two ImageViews, four
 * TextViews, a RelativeLayout and a plain View as non-null fields. The inflate overloads create
 * the cell and call bind. bind resolves all eight ids in order, so one holder can be built per
 * cell and its fields reused instead of searching the tree again.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrono.pti.R;
import com.syrono.pti.imageGrid.SquareFrameLayout;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView gridItemCheck;

  @NonNull
  public final ImageView gridItemImg;

  @NonNull
  public final TextView gridItemName;

  @NonNull
  public final TextView gridItemPage;

  @NonNull
  public final TextView gridItemSize;

  @NonNull
  public final RelativeLayout gridItemTextLayout;

  @NonNull
  public final TextView gridItemTimestamp;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup. The other fields
   * throw ClassCastException if the view found has an incompatible type.
   */
  @NonNull
  public final View gridItemViewAlpha;

  private GridItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView gridItemCheck,
      @NonNull ImageView gridItemImg, @NonNull TextView gridItemName,
      @NonNull TextView gridItemPage, @NonNull TextView gridItemSize,
      @NonNull RelativeLayout gridItemTextLayout, @NonNull TextView gridItemTimestamp,
      @NonNull View gridItemViewAlpha) {
    this.rootView = rootView;
    this.gridItemCheck = gridItemCheck;
    this.gridItemImg = gridItemImg;
    this.gridItemName = gridItemName;
    this.gridItemPage = gridItemPage;
    this.gridItemSize = gridItemSize;
    this.gridItemTextLayout = gridItemTextLayout;
    this.gridItemTimestamp = gridItemTimestamp;
    this.gridItemViewAlpha = gridItemViewAlpha;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without XML layout params. A container that
    // measures cells should pass itself through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the cell the parent's LayoutParams
    // type without adding it. Many containers add child views themselves, so attachToParent is
    // usually false there.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are searched in field order. If, say, grid_item_size is absent, id keeps
    // R.id.grid_item_size, the last three lookups never run, and the exception names that id.
    missingId: {
      id = R.id.grid_item_check;
      ImageView gridItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (gridItemCheck == null) {
        break missingId;
      }

      id = R.id.grid_item_img;
      ImageView gridItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImg == null) {
        break missingId;
      }

      id = R.id.grid_item_name;
      TextView gridItemName = ViewBindings.findChildViewById(rootView, id);
      if (gridItemName == null) {
        break missingId;
      }

      id = R.id.grid_item_page;
      TextView gridItemPage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemPage == null) {
        break missingId;
      }

      id = R.id.grid_item_size;
      TextView gridItemSize = ViewBindings.findChildViewById(rootView, id);
      if (gridItemSize == null) {
        break missingId;
      }

      id = R.id.grid_item_text_layout;
      // grid_item_text_layout and the text views are all found from the root, so nesting the text
      // views inside this layout is neither required nor checked.
      RelativeLayout gridItemTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTextLayout == null) {
        break missingId;
      }

      id = R.id.grid_item_timestamp;
      TextView gridItemTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTimestamp == null) {
        break missingId;
      }

      id = R.id.grid_item_view_alpha;
      View gridItemViewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (gridItemViewAlpha == null) {
        break missingId;
      }

      // The cast requires the cell root to be a SquareFrameLayout.
      return new GridItemBinding((SquareFrameLayout) rootView, gridItemCheck, gridItemImg,
          gridItemName, gridItemPage, gridItemSize, gridItemTextLayout, gridItemTimestamp,
          gridItemViewAlpha);
    }
    // Only the first missing id is reported, since the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
