/*
 * Binds the activity_sort_list layout under a CoordinatorLayout root: a floating done button, a
 * linear layout, a RecyclerView and a toolbar. inflate creates the layout and passes its root to
 * bind. bind reuses the root as activityStartLayout, looks up the other four views by ID in order
 * and throws, naming the first one missing.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrono.pti.R;

/**
 * The root and five public views, all final and set once by the private constructor.
 */
public final class ActivitySortListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout activityStartLayout;

  @NonNull
  public final FloatingActionButton fabSortDone;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView sortListRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySortListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityStartLayout, @NonNull FloatingActionButton fabSortDone,
      @NonNull LinearLayout sortLayout, @NonNull RecyclerView sortListRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.activityStartLayout = activityStartLayout;
    this.fabSortDone = fabSortDone;
    this.sortLayout = sortLayout;
    this.sortListRecyclerView = sortListRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no parent to apply its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the root by hand, so bind gets the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: id is set before each lookup, so a break leaves it naming the missing view
    // for the error after the block.
    missingId: {
      // The cast runs first, so a root that is not a CoordinatorLayout throws ClassCastException
      // before any lookup; no break comes before id is first assigned.
      CoordinatorLayout activityStartLayout = (CoordinatorLayout) rootView;

      id = R.id.fab_sort_done;
      FloatingActionButton fabSortDone = ViewBindings.findChildViewById(rootView, id);
      if (fabSortDone == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_list_recycler_view;
      RecyclerView sortListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortListRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ActivitySortListBinding((CoordinatorLayout) rootView, activityStartLayout,
          fabSortDone, sortLayout, sortListRecyclerView, toolbar);
    }
    // Names the missing ID's resource in the message, so a layout without any required view fails
    // at bind time rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
