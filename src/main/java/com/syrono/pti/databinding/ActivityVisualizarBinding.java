/*
 * Binds the layout rooted in a LinearLayout that holds two LinearLayout containers, an
 * AppBarLayout, a MaterialToolbar and a TouchImageView. The inflate overloads build the tree and
 * then call bind. bind looks up the five children in a fixed order and either returns a holder
 * with every field set or throws for the first one that is missing.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syrono.pti.R;
import com.syrono.pti.TouchImageView;

public final class ActivityVisualizarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adviewcontainerBottom;

  @NonNull
  public final LinearLayout adviewcontainerTop;

  @NonNull
  public final AppBarLayout imageViewToolbar;

  @NonNull
  public final TouchImageView preview;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityVisualizarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adviewcontainerBottom, @NonNull LinearLayout adviewcontainerTop,
      @NonNull AppBarLayout imageViewToolbar, @NonNull TouchImageView preview,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adviewcontainerBottom = adviewcontainerBottom;
    this.adviewcontainerTop = adviewcontainerTop;
    this.imageViewToolbar = imageViewToolbar;
    this.preview = preview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisualizarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from XML have no parent to be resolved
    // against, so whoever adds the view later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisualizarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its LayoutParams type is used. attachToParent separately
    // decides whether the view is added, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_visualizar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisualizarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the absent view. For
    // example, if both containers resolve but image_view_toolbar does not, preview and toolbar are
    // never searched, and the message names image_view_toolbar.
    missingId: {
      id = R.id.adviewcontainer_bottom;
      LinearLayout adviewcontainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adviewcontainerBottom == null) {
        break missingId;
      }

      id = R.id.adviewcontainer_top;
      LinearLayout adviewcontainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adviewcontainerTop == null) {
        break missingId;
      }

      id = R.id.image_view_toolbar;
      AppBarLayout imageViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbar == null) {
        break missingId;
      }

      id = R.id.preview;
      TouchImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityVisualizarBinding((LinearLayout) rootView, adviewcontainerBottom,
          adviewcontainerTop, imageViewToolbar, preview, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
