/*
 * Binds a dialog layout rooted in a ScrollView, with three SwitchMaterial toggles, a Slider, two
 * TextInputEditText fields, a TextInputLayout, a Spinner and a TextView. The inflate overloads
 * build the tree and hand the root to bind. bind finds all nine children by id in a fixed order
 * and returns a holder whose public final fields are all non-null, or it throws for the first id
 * it cannot find. The holder only keeps references; reading and writing values is left to callers.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrono.pti.R;

public final class CreatePdfDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchMaterial createDialogCompress;

  @NonNull
  public final Slider createDialogCompressLevel;

  @NonNull
  public final TextInputEditText createDialogFilename;

  @NonNull
  public final SwitchMaterial createDialogMargin;

  /**
   * createDialogPassword and createDialogPasswordLayout are separate lookups, and both are
   * required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextInputEditText createDialogPassword;

  @NonNull
  public final TextInputLayout createDialogPasswordLayout;

  @NonNull
  public final SwitchMaterial createDialogProtectSwitch;

  @NonNull
  public final Spinner createDialogRotate;

  @NonNull
  public final TextView textView;

  private CreatePdfDialogBinding(@NonNull ScrollView rootView,
      @NonNull SwitchMaterial createDialogCompress, @NonNull Slider createDialogCompressLevel,
      @NonNull TextInputEditText createDialogFilename,
      @NonNull SwitchMaterial createDialogMargin, @NonNull TextInputEditText createDialogPassword,
      @NonNull TextInputLayout createDialogPasswordLayout,
      @NonNull SwitchMaterial createDialogProtectSwitch, @NonNull Spinner createDialogRotate,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.createDialogCompress = createDialogCompress;
    this.createDialogCompressLevel = createDialogCompressLevel;
    this.createDialogFilename = createDialogFilename;
    this.createDialogMargin = createDialogMargin;
    this.createDialogPassword = createDialogPassword;
    this.createDialogPasswordLayout = createDialogPasswordLayout;
    this.createDialogProtectSwitch = createDialogProtectSwitch;
    this.createDialogRotate = createDialogRotate;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes of the ScrollView root are not applied as layout
    // params; callers that need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePdfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added to the parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.create_pdf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePdfDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step first sets id and then searches, so when a lookup returns null the break carries
    // that id out of the block. For example, with filename and margin present but password
    // missing, id holds R.id.create_dialog_password, and the later views are skipped.
    missingId: {
      id = R.id.create_dialog_compress;
      SwitchMaterial createDialogCompress = ViewBindings.findChildViewById(rootView, id);
      if (createDialogCompress == null) {
        break missingId;
      }

      id = R.id.create_dialog_compress_level;
      Slider createDialogCompressLevel = ViewBindings.findChildViewById(rootView, id);
      if (createDialogCompressLevel == null) {
        break missingId;
      }

      id = R.id.create_dialog_filename;
      TextInputEditText createDialogFilename = ViewBindings.findChildViewById(rootView, id);
      if (createDialogFilename == null) {
        break missingId;
      }

      id = R.id.create_dialog_margin;
      SwitchMaterial createDialogMargin = ViewBindings.findChildViewById(rootView, id);
      if (createDialogMargin == null) {
        break missingId;
      }

      id = R.id.create_dialog_password;
      TextInputEditText createDialogPassword = ViewBindings.findChildViewById(rootView, id);
      if (createDialogPassword == null) {
        break missingId;
      }

      id = R.id.create_dialog_password_layout;
      TextInputLayout createDialogPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (createDialogPasswordLayout == null) {
        break missingId;
      }

      id = R.id.create_dialog_protect_switch;
      SwitchMaterial createDialogProtectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (createDialogProtectSwitch == null) {
        break missingId;
      }

      id = R.id.create_dialog_rotate;
      Spinner createDialogRotate = ViewBindings.findChildViewById(rootView, id);
      if (createDialogRotate == null) {
        break missingId;
      }

      // This id is written in camel case, so the field name matches it without any conversion.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a different root type throws
      // ClassCastException.
      return new CreatePdfDialogBinding((ScrollView) rootView, createDialogCompress,
          createDialogCompressLevel, createDialogFilename, createDialogMargin, createDialogPassword,
          createDialogPasswordLayout, createDialogProtectSwitch, createDialogRotate, textView);
    }
    // The resource name turns the numeric id into its readable entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
