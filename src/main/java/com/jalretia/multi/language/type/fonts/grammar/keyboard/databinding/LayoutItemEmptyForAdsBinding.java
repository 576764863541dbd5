/*
 * Binds a layout that has no bound child views, so the binding holds only its ConstraintLayout
 * root and makes no id lookups.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class LayoutItemEmptyForAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutItemEmptyForAdsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEmptyForAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmptyForAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params made for the parent
    // without adding it; the add happens below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_item_empty_for_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEmptyForAdsBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this is the single check: a null root throws
    // NullPointerException with message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new LayoutItemEmptyForAdsBinding((ConstraintLayout) rootView);
  }
}
