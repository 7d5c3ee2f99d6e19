/*
 * Wraps the inflated inicio_bottom_sheet layout: a ConstraintLayout root and eight child views, a
 * LinearLayout and seven TextViews, found by id. The two inflate methods inflate the layout,
 * optionally attach it and then always pass the root to bind. bind is the only place fields get
 * values; it either fills all eight or throws, so a binding never holds a partly resolved layout.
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

public final class InicioBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sheetClear;

  @NonNull
  public final TextView sheetFeedback;

  @NonNull
  public final TextView sheetPdfFiles;

  @NonNull
  public final TextView sheetPrivacyPolicy;

  @NonNull
  public final TextView sheetReorder;

  @NonNull
  public final TextView sheetShare;

  @NonNull
  public final LinearLayout sheetTitle;

  @NonNull
  public final TextView sheetTitleText;

  private InicioBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sheetClear, @NonNull TextView sheetFeedback,
      @NonNull TextView sheetPdfFiles, @NonNull TextView sheetPrivacyPolicy,
      @NonNull TextView sheetReorder, @NonNull TextView sheetShare,
      @NonNull LinearLayout sheetTitle, @NonNull TextView sheetTitleText) {
    this.rootView = rootView;
    this.sheetClear = sheetClear;
    this.sheetFeedback = sheetFeedback;
    this.sheetPdfFiles = sheetPdfFiles;
    this.sheetPrivacyPolicy = sheetPrivacyPolicy;
    this.sheetReorder = sheetReorder;
    this.sheetShare = sheetShare;
    this.sheetTitle = sheetTitle;
    this.sheetTitleText = sheetTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InicioBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root without
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InicioBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false returns the layout root itself, which bind needs; attaching
    // through addView afterwards keeps that. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inicio_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InicioBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups in field order, each breaking out on the first null with id still naming that
    // view. For example, if the first three are found and sheet_privacy_policy is not, id equals
    // R.id.sheet_privacy_policy when the block ends, and sheet_reorder onwards are never searched.
    missingId: {
      id = R.id.sheet_clear;
      TextView sheetClear = ViewBindings.findChildViewById(rootView, id);
      if (sheetClear == null) {
        break missingId;
      }

      id = R.id.sheet_feedback;
      TextView sheetFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sheetFeedback == null) {
        break missingId;
      }

      id = R.id.sheet_pdf_files;
      TextView sheetPdfFiles = ViewBindings.findChildViewById(rootView, id);
      if (sheetPdfFiles == null) {
        break missingId;
      }

      id = R.id.sheet_privacy_policy;
      TextView sheetPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sheetPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sheet_reorder;
      TextView sheetReorder = ViewBindings.findChildViewById(rootView, id);
      if (sheetReorder == null) {
        break missingId;
      }

      id = R.id.sheet_share;
      TextView sheetShare = ViewBindings.findChildViewById(rootView, id);
      if (sheetShare == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new InicioBottomSheetBinding((ConstraintLayout) rootView, sheetClear, sheetFeedback,
          sheetPdfFiles, sheetPrivacyPolicy, sheetReorder, sheetShare, sheetTitle, sheetTitleText);
    }
    // getResourceName returns the full resource name, such as one ending in
    // id/sheet_privacy_policy, and throws Resources.NotFoundException if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
