/*
 * Binds the activity_inicio layout's views to typed fields. inflate creates the layout and passes
 * its root to bind. bind looks up each required child, stops at the first missing ID and throws
 * naming it. The view with ID activity_start_layout is the root itself, so bind takes it from
 * rootView without a lookup. As a result, rootView and activityStartLayout hold the same
 * CoordinatorLayout.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrono.pti.R;

/**
 * Ten public views plus the root, all final and set once by the private constructor.
 */
public final class ActivityInicioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout InicioLayout;

  /**
   * The same object as rootView, taken without a lookup in bind.
   */
  @NonNull
  public final CoordinatorLayout activityStartLayout;

  @NonNull
  public final LinearLayout adviewcontainerBottom;

  @NonNull
  public final LinearLayout adviewcontainerTop;

  @NonNull
  public final Button btnGerar;

  /**
   * The two floating action buttons are separate required views with distinct IDs.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FloatingActionButton floatingActionButtonOrder;

  @NonNull
  public final GridView gridGallery;

  @NonNull
  public final LinearLayout imageListEmpty;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityInicioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout InicioLayout, @NonNull CoordinatorLayout activityStartLayout,
      @NonNull LinearLayout adviewcontainerBottom, @NonNull LinearLayout adviewcontainerTop,
      @NonNull Button btnGerar, @NonNull FloatingActionButton floatingActionButton,
      @NonNull FloatingActionButton floatingActionButtonOrder, @NonNull GridView gridGallery,
      @NonNull LinearLayout imageListEmpty, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.InicioLayout = InicioLayout;
    this.activityStartLayout = activityStartLayout;
    this.adviewcontainerBottom = adviewcontainerBottom;
    this.adviewcontainerTop = adviewcontainerTop;
    this.btnGerar = btnGerar;
    this.floatingActionButton = floatingActionButton;
    this.floatingActionButtonOrder = floatingActionButtonOrder;
    this.gridGallery = gridGallery;
    this.imageListEmpty = imageListEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with its layout_ attributes not applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and then adds the root by hand, so bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_inicio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view for the error
    // below the block.
    missingId: {
      id = R.id.InicioLayout;
      LinearLayout InicioLayout = ViewBindings.findChildViewById(rootView, id);
      if (InicioLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for among its children. If the root is not a
      // CoordinatorLayout, this throws ClassCastException instead of the missing-view error.
      CoordinatorLayout activityStartLayout = (CoordinatorLayout) rootView;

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

      id = R.id.btnGerar;
      Button btnGerar = ViewBindings.findChildViewById(rootView, id);
      if (btnGerar == null) {
        break missingId;
      }

      id = R.id.floating_action_button;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.floating_action_button_order;
      FloatingActionButton floatingActionButtonOrder = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonOrder == null) {
        break missingId;
      }

      id = R.id.gridGallery;
      GridView gridGallery = ViewBindings.findChildViewById(rootView, id);
      if (gridGallery == null) {
        break missingId;
      }

      id = R.id.image_list_empty;
      LinearLayout imageListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imageListEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine child lookups succeed.
      return new ActivityInicioBinding((CoordinatorLayout) rootView, InicioLayout,
          activityStartLayout, adviewcontainerBottom, adviewcontainerTop, btnGerar,
          floatingActionButton, floatingActionButtonOrder, gridGallery, imageListEmpty, toolbar);
    }
    // The message uses the resource name of the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
