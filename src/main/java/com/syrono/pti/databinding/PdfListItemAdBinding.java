/*
 * Wraps the pdf_list_item_ad layout: a MaterialCardView root, exposed both through getRoot and as
 * card, plus one LinearLayout found by id. The two inflate methods end in bind, which performs the
 * single lookup and throws a NullPointerException naming the view if it is absent.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syrono.pti.R;

public final class PdfListItemAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout adaptiveAdLayout;

  @NonNull
  public final MaterialCardView card;

  private PdfListItemAdBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout adaptiveAdLayout, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.adaptiveAdLayout = adaptiveAdLayout;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfListItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_list_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfListItemAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only adaptive_ad_layout needs a lookup, so it is the only id that can reach the exception
    // below.
    missingId: {
      id = R.id.adaptive_ad_layout;
      LinearLayout adaptiveAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveAdLayout == null) {
        break missingId;
      }

      // card is the root itself rather than a found child, so card and rootView are the same
      // object; the cast throws ClassCastException for a root of another type.
      MaterialCardView card = (MaterialCardView) rootView;

      return new PdfListItemAdBinding((MaterialCardView) rootView, adaptiveAdLayout, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
