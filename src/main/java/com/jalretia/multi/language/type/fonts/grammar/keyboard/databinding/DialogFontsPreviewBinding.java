/*
 * Wraps one inflated copy of the dialog_fonts_preview layout and exposes its thirteen named child
 * views as final public fields, with the ConstraintLayout root behind getRoot(). Both inflate
 * overloads end in bind, which finds every child by id before it calls the private constructor. A
 * caller therefore gets either an instance with all views present or an exception. Instances share
 * no state; each one holds the views of the tree it was bound to.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class DialogFontsPreviewBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and is handed out only through getRoot(), which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once, by the constructor, from a view that bind has already
   * found to be non-null.
   */
  @NonNull
  public final TextView btnApplyFont;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutUnlock;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments as given and
   * checks nothing itself.
   */
  private DialogFontsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplyFont, @NonNull ImageView btnDismiss,
      @NonNull ConstraintLayout buttonsLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layoutPremium,
      @NonNull ConstraintLayout layoutUnlock, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnApplyFont = btnApplyFont;
    this.btnDismiss = btnDismiss;
    this.buttonsLayout = buttonsLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.layoutPremium = layoutPremium;
    this.layoutUnlock = layoutUnlock;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvDisclaimer = tvDisclaimer;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build the root's layout params from, and the returned
    // tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Parent is passed only so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.dialog_fonts_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogFontsPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves id naming the missing view, and only a full run reaches the return.
    missingId: {
      id = R.id.btnApplyFont;
      TextView btnApplyFont = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFont == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutUnlock;
      ConstraintLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DialogFontsPreviewBinding((ConstraintLayout) rootView, btnApplyFont, btnDismiss,
          buttonsLayout, frameLayout, imageView, layoutPremium, layoutUnlock, shimmerLayout,
          textView, title, toolbarLayout, tvDisclaimer, tvHeader);
    }
    // Example: if btnApplyFont is found but btnDismiss is not, id still holds R.id.btnDismiss. The
    // message then ends with its name in package:id/btnDismiss form. When several views are
    // missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
