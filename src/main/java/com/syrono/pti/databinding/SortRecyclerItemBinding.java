/*
 * Binds the views of the sort_recycler_item layout, a MaterialCardView root holding an image and
 * four text views, into typed final fields so a list row can be filled without repeated lookups.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind. Both routes end in bind, which looks up each child by ID and throws at
 * once if any is absent. The root card is exposed twice, as getRoot() and as cardSortItem.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syrono.pti.R;

public final class SortRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardSortItem;

  @NonNull
  public final TextView sortFileSize;

  @NonNull
  public final TextView sortFileTimestamp;

  @NonNull
  public final ImageView sortItemImg;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final TextView sortPage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SortRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardSortItem, @NonNull TextView sortFileSize,
      @NonNull TextView sortFileTimestamp, @NonNull ImageView sortItemImg,
      @NonNull TextView sortName, @NonNull TextView sortPage) {
    this.rootView = rootView;
    this.cardSortItem = cardSortItem;
    this.sortFileSize = sortFileSize;
    this.sortFileTimestamp = sortFileTimestamp;
    this.sortItemImg = sortItemImg;
    this.sortName = sortName;
    this.sortPage = sortPage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the view by hand. The parent still
    // lets the root's layout params be built, but a null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.sort_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a null result breaks out with id naming
    // the missing view. For example, a layout lacking sort_name reaches the throw with id equal to
    // R.id.sort_name.
    missingId: {
      // The root itself is the card; this cast throws ClassCastException if the inflated root is
      // not a MaterialCardView.
      MaterialCardView cardSortItem = (MaterialCardView) rootView;

      id = R.id.sort_file_size;
      TextView sortFileSize = ViewBindings.findChildViewById(rootView, id);
      if (sortFileSize == null) {
        break missingId;
      }

      id = R.id.sort_file_timestamp;
      TextView sortFileTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (sortFileTimestamp == null) {
        break missingId;
      }

      id = R.id.sort_item_img;
      ImageView sortItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sortItemImg == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_page;
      TextView sortPage = ViewBindings.findChildViewById(rootView, id);
      if (sortPage == null) {
        break missingId;
      }

      return new SortRecyclerItemBinding((MaterialCardView) rootView, cardSortItem, sortFileSize,
          sortFileTimestamp, sortItemImg, sortName, sortPage);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
