/*
 * Binds the activity_pdf_list layout under a RelativeLayout root: an empty-state container, an app
 * bar, a RecyclerView and a toolbar. inflate creates the layout and hands its root to bind. bind
 * looks up the four required children in order and throws, naming the first one that is missing.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syrono.pti.R;

/**
 * The root and four children, all final and set once by the private constructor.
 */
public final class ActivityPdfListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pdfListEmpty;

  /**
   * pdfListToolbar is the AppBarLayout, a separate view from the MaterialToolbar in toolbar.
   */
  @NonNull
  public final AppBarLayout pdfListToolbar;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind.
   */
  private ActivityPdfListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pdfListEmpty, @NonNull AppBarLayout pdfListToolbar,
      @NonNull RecyclerView pdfRecyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.pdfListEmpty = pdfListEmpty;
    this.pdfListToolbar = pdfListToolbar;
    this.pdfRecyclerView = pdfRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent to apply its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand, so bind receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.pdf_list_empty;
      LinearLayout pdfListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pdfListEmpty == null) {
        break missingId;
      }

      id = R.id.pdf_list_toolbar;
      AppBarLayout pdfListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfListToolbar == null) {
        break missingId;
      }

      id = R.id.pdf_recycler_view;
      RecyclerView pdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed.
      return new ActivityPdfListBinding((RelativeLayout) rootView, pdfListEmpty, pdfListToolbar,
          pdfRecyclerView, toolbar);
    }
    // Reports the missing view by resource name, so a layout lacking any of the four IDs fails
    // here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
