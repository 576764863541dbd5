/*
 * Binds an item layout that holds an ImageView and an MKLoader under a ConstraintLayout root and
 * exposes both as final fields. The inflate overloads build the tree and hand it to bind. bind
 * finds both children before it casts the root, and it throws a NullPointerException naming
 * whichever id it failed to find.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class LayoutItemGifRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final MKLoader mkLoader;

  private LayoutItemGifRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGif, @NonNull MKLoader mkLoader) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.mkLoader = mkLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemGifRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemGifRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root layout params made for that
    // parent and leaves adding the view to the caller, unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_gif_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemGifRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two lookups run in order, and a null result breaks to the throw with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.mkLoader;
      MKLoader mkLoader = ViewBindings.findChildViewById(rootView, id);
      if (mkLoader == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root class shows up as ClassCastException only
      // after both children are found.
      return new LayoutItemGifRecyclerViewBinding((ConstraintLayout) rootView, ivGif, mkLoader);
    }
    // Example: if ivGif is found but mkLoader is missing, id holds R.id.mkLoader and the message
    // ends with its resource name in package:id/mkLoader form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
