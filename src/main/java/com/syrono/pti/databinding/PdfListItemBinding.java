/*
 * Wraps the pdf_list_item layout: a MaterialCardView root, exposed as both rootView and card, plus
 * eight children found by id, an ImageView, four MaterialButtons and three TextViews. inflate
 * builds the view tree and passes its root to bind, which is also usable on an existing view. bind
 * fills every field or throws, so a binding never carries a missing child.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.syrono.pti.R;

public final class PdfListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView gridItemImg;

  @NonNull
  public final MaterialButton pdfBtnOpen;

  @NonNull
  public final MaterialButton pdfBtnRemove;

  @NonNull
  public final MaterialButton pdfBtnShare;

  @NonNull
  public final MaterialButton pdfBtnStore;

  @NonNull
  public final TextView pdfFileSize;

  @NonNull
  public final TextView pdfFileTimestamp;

  @NonNull
  public final TextView pdfName;

  private PdfListItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull ImageView gridItemImg, @NonNull MaterialButton pdfBtnOpen,
      @NonNull MaterialButton pdfBtnRemove, @NonNull MaterialButton pdfBtnShare,
      @NonNull MaterialButton pdfBtnStore, @NonNull TextView pdfFileSize,
      @NonNull TextView pdfFileTimestamp, @NonNull TextView pdfName) {
    this.rootView = rootView;
    this.card = card;
    this.gridItemImg = gridItemImg;
    this.pdfBtnOpen = pdfBtnOpen;
    this.pdfBtnRemove = pdfBtnRemove;
    this.pdfBtnShare = pdfBtnShare;
    this.pdfBtnStore = pdfBtnStore;
    this.pdfFileSize = pdfFileSize;
    this.pdfFileTimestamp = pdfFileTimestamp;
    this.pdfName = pdfName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false so the returned view is the layout root bind expects; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pdf_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The card cast comes before any assignment to id, and every break follows one; Java requires
    // id to be definitely assigned when it is read after the block, so a break placed before the
    // first assignment would not compile.
    missingId: {
      MaterialCardView card = (MaterialCardView) rootView;

      // Lookups run in field order and stop at the first null. If the image and the open and
      // remove buttons are found but pdf_btn_share is not, id holds R.id.pdf_btn_share when the
      // block ends and the exception names that view.
      id = R.id.grid_item_img;
      ImageView gridItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImg == null) {
        break missingId;
      }

      id = R.id.pdf_btn_open;
      MaterialButton pdfBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtnOpen == null) {
        break missingId;
      }

      id = R.id.pdf_btn_remove;
      MaterialButton pdfBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtnRemove == null) {
        break missingId;
      }

      id = R.id.pdf_btn_share;
      MaterialButton pdfBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtnShare == null) {
        break missingId;
      }

      id = R.id.pdf_btn_store;
      MaterialButton pdfBtnStore = ViewBindings.findChildViewById(rootView, id);
      if (pdfBtnStore == null) {
        break missingId;
      }

      id = R.id.pdf_file_size;
      TextView pdfFileSize = ViewBindings.findChildViewById(rootView, id);
      if (pdfFileSize == null) {
        break missingId;
      }

      id = R.id.pdf_file_timestamp;
      TextView pdfFileTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (pdfFileTimestamp == null) {
        break missingId;
      }

      id = R.id.pdf_name;
      TextView pdfName = ViewBindings.findChildViewById(rootView, id);
      if (pdfName == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; root and card are passed as the same object.
      return new PdfListItemBinding((MaterialCardView) rootView, card, gridItemImg, pdfBtnOpen,
          pdfBtnRemove, pdfBtnShare, pdfBtnStore, pdfFileSize, pdfFileTimestamp, pdfName);
    }
    // getResourceName maps the id to its full name, which then forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
