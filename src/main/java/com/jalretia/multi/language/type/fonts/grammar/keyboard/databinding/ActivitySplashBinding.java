/*
 * Binds the views of the splash layout, including a layout guideline and a third-party loader
 * widget, to typed final fields. Either inflate overload inflates the layout and hands the tree to
 * bind, which can also be called directly on a tree inflated elsewhere. bind requires each listed
 * child and a ConstraintLayout root; the first missing child, in field order, stops the lookups
 * and raises an exception naming it. Each field is final and set once by the private constructor,
 * which only bind calls.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View child of the root ConstraintLayout, so bind finds and requires it like
   * any other widget even though it only positions other views.
   */
  @NonNull
  public final Guideline guideLineSplash;

  @NonNull
  public final ImageView ivSplash;

  /**
   * Same instance as rootView, taken from the cast root in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Library loader view, held like any other child; bind fails if the layout drops it.
   */
  @NonNull
  public final MKLoader splashLoader;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvPubFrom;

  @NonNull
  public final TextView tvPubName;

  @NonNull
  public final TextView tvSplash;

  /**
   * Only bind calls this, after checking that each argument is non-null, so the fields never hold
   * null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineSplash, @NonNull ImageView ivSplash,
      @NonNull ConstraintLayout main, @NonNull MKLoader splashLoader,
      @NonNull TextView tvLoading, @NonNull TextView tvPubFrom, @NonNull TextView tvPubName,
      @NonNull TextView tvSplash) {
    this.rootView = rootView;
    this.guideLineSplash = guideLineSplash;
    this.ivSplash = ivSplash;
    this.main = main;
    this.splashLoader = splashLoader;
    this.tvLoading = tvLoading;
    this.tvPubFrom = tvPubFrom;
    this.tvPubName = tvPubName;
    this.tvSplash = tvSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches by hand when asked, so the parent only informs layout
   * params during inflation. attachToParent true requires a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On breaking out of the block, id holds the view id that was not found.
    int id;
    // Any failed lookup breaks to the throw after this block; guideLineSplash is checked first, so
    // its absence stops the remaining lookups.
    missingId: {
      id = R.id.guideLineSplash;
      Guideline guideLineSplash = ViewBindings.findChildViewById(rootView, id);
      if (guideLineSplash == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      // The lookup's result is cast on assignment, so a view of the wrong class under this id
      // throws ClassCastException rather than being treated as missing.
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once the two lookups
      // before it have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.splashLoader;
      MKLoader splashLoader = ViewBindings.findChildViewById(rootView, id);
      if (splashLoader == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvPubFrom;
      TextView tvPubFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPubFrom == null) {
        break missingId;
      }

      id = R.id.tvPubName;
      TextView tvPubName = ViewBindings.findChildViewById(rootView, id);
      if (tvPubName == null) {
        break missingId;
      }

      id = R.id.tvSplash;
      TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, guideLineSplash, ivSplash, main,
          splashLoader, tvLoading, tvPubFrom, tvPubName, tvSplash);
    }
    // Gives the message the resource name of the failed id. For example, a layout lacking both
    // tvLoading and tvSplash reports tvLoading, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
