/*
 * Binds the views of the activity_base_fragment layout. inflate builds the view tree and hands its
 * root to bind. bind looks up seven children by id and stores them in public final fields,
 * together with the root cast to ConstraintLayout. Lookups run in a fixed order and stop at the
 * first id not found, which is reported by its resource name in a NullPointerException, so a
 * binding that is returned has every field set.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class ActivityBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final LottieAnimationView giftBoxAnim;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFamilyApps;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private ActivityBaseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull LottieAnimationView giftBoxAnim,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivFamilyApps, @NonNull TextView tvHeader, @NonNull View viewTop) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.giftBoxAnim = giftBoxAnim;
    this.headerLayout = headerLayout;
    this.ivBack = ivBack;
    this.ivFamilyApps = ivFamilyApps;
    this.tvHeader = tvHeader;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view yet; it is added by hand below only when requested.
    View root = inflater.inflate(R.layout.activity_base_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; passing true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order only matters for the error: if both ivBack and tvHeader were missing, the
      // message would name ivBack because it is checked first.
      id = R.id.fragmentContainer;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.giftBoxAnim;
      LottieAnimationView giftBoxAnim = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxAnim == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFamilyApps;
      ImageView ivFamilyApps = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyApps == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityBaseFragmentBinding((ConstraintLayout) rootView, fragmentContainer,
          giftBoxAnim, headerLayout, ivBack, ivFamilyApps, tvHeader, viewTop);
    }
    // Turns the numeric id back into its package:type/name string so the exception names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
