/*
 * Binds the views of the activity_config layout to typed fields so callers need no findViewById
 * lookups of their own. An instance comes either from inflate, which inflates the layout and then
 * binds it, or from bind on a root that is already inflated. bind looks up each required child by
 * ID in turn. It stops at the first one that is absent and throws with that ID's resource name. On
 * success, every field is non-null and the root has been cast to RelativeLayout.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrono.pti.R;

/**
 * All fields are final and filled once by the private constructor, which only bind calls, so a
 * binding holds exactly the views found at bind time.
 */
public final class ActivityConfigBinding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both ad containers, top and bottom, are required by bind, even when a screen uses only one of
   * them.
   */
  @NonNull
  public final LinearLayout adviewcontainerBottom;

  @NonNull
  public final LinearLayout adviewcontainerTop;

  /**
   * Each control below is a required child; removing its ID from the layout makes bind throw
   * instead of leaving the field null.
   */
  @NonNull
  public final Button btnGerar;

  /**
   * configToolbar is the AppBarLayout, a separate view from the MaterialToolbar held in toolbar.
   */
  @NonNull
  public final AppBarLayout configToolbar;

  @NonNull
  public final SwitchMaterial createDialogCompress;

  @NonNull
  public final Slider createDialogCompressLevel;

  @NonNull
  public final TextInputEditText createDialogFilename;

  @NonNull
  public final SwitchMaterial createDialogMargin;

  /**
   * The password field and its TextInputLayout wrapper are bound as two separate views with their
   * own IDs.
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

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adviewcontainerBottom, @NonNull LinearLayout adviewcontainerTop,
      @NonNull Button btnGerar, @NonNull AppBarLayout configToolbar,
      @NonNull SwitchMaterial createDialogCompress, @NonNull Slider createDialogCompressLevel,
      @NonNull TextInputEditText createDialogFilename, @NonNull SwitchMaterial createDialogMargin,
      @NonNull TextInputEditText createDialogPassword,
      @NonNull TextInputLayout createDialogPasswordLayout,
      @NonNull SwitchMaterial createDialogProtectSwitch, @NonNull Spinner createDialogRotate,
      @NonNull TextView textView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adviewcontainerBottom = adviewcontainerBottom;
    this.adviewcontainerTop = adviewcontainerTop;
    this.btnGerar = btnGerar;
    this.configToolbar = configToolbar;
    this.createDialogCompress = createDialogCompress;
    this.createDialogCompressLevel = createDialogCompressLevel;
    this.createDialogFilename = createDialogFilename;
    this.createDialogMargin = createDialogMargin;
    this.createDialogPassword = createDialogPassword;
    this.createDialogPasswordLayout = createDialogPasswordLayout;
    this.createDialogProtectSwitch = createDialogProtectSwitch;
    this.createDialogRotate = createDialogRotate;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is returned detached, and its XML layout_ attributes are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, because inflating with attach set
    // returns the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: id is set before each lookup, so a break leaves it holding the first missing
    // view's ID for the error after the block.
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

      id = R.id.btnGerar;
      Button btnGerar = ViewBindings.findChildViewById(rootView, id);
      if (btnGerar == null) {
        break missingId;
      }

      id = R.id.config_toolbar;
      AppBarLayout configToolbar = ViewBindings.findChildViewById(rootView, id);
      if (configToolbar == null) {
        break missingId;
      }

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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityConfigBinding((RelativeLayout) rootView, adviewcontainerBottom,
          adviewcontainerTop, btnGerar, configToolbar, createDialogCompress, createDialogCompressLevel,
          createDialogFilename, createDialogMargin, createDialogPassword, createDialogPasswordLayout,
          createDialogProtectSwitch, createDialogRotate, textView, toolbar);
    }
    // Turns the integer ID into its resource name, for example com.syrono.pti:id/btnGerar, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required ID therefore fails at bind time, not later when a null field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
