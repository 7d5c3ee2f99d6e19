/*
 * Wraps the native_card_ad layout, whose MaterialCardView root is the only view exposed. bind does
 * no child lookups, so rootView and adCardView hold the same object, and getRoot returns that
 * card.
 */
package com.syrono.pti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.syrono.pti.R;

public final class NativeCardAdBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView adCardView;

  private NativeCardAdBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView adCardView) {
    this.rootView = rootView;
    this.adCardView = adCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeCardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeCardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_card_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeCardAdBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check fails fast with the
    // parameter name instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The card is the root itself; the cast throws ClassCastException if the root is any other
    // view type.
    MaterialCardView adCardView = (MaterialCardView) rootView;

    return new NativeCardAdBinding((MaterialCardView) rootView, adCardView);
  }
}
