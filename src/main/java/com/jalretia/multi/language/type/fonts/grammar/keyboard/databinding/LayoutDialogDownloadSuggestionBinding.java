/*
 * Binds a dialog layout that holds a Lottie animation, two cards with their text labels, a header
 * and a details text, a clear icon, an inner ConstraintLayout and a centre Guideline, under a
 * CardView root. The inflate overloads create the tree and pass it to bind. bind checks the ten
 * child ids one after another and builds the immutable binding only once all are present. An
 * absent child raises a NullPointerException carrying its resource name.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class LayoutDialogDownloadSuggestionBinding implements ViewBinding {
  /**
   * No public field repeats the root here, so getRoot is the only way to reach the card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cvLater;

  @NonNull
  public final CardView cvPermit;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvPermit;

  private LayoutDialogDownloadSuggestionBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView cvLater,
      @NonNull CardView cvPermit, @NonNull Guideline guideLineCenter,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView ivClear,
      @NonNull TextView tvDetails, @NonNull TextView tvHeader, @NonNull TextView tvLater,
      @NonNull TextView tvPermit) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cvLater = cvLater;
    this.cvPermit = cvPermit;
    this.guideLineCenter = guideLineCenter;
    this.innerLayout = innerLayout;
    this.ivClear = ivClear;
    this.tvDetails = tvDetails;
    this.tvHeader = tvHeader;
    this.tvLater = tvLater;
    this.tvPermit = tvPermit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDownloadSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from its layout_ attributes, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDownloadSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_download_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDownloadSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null jumps past the constructor call to the throw below, with id
    // still naming that view.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cvLater;
      CardView cvLater = ViewBindings.findChildViewById(rootView, id);
      if (cvLater == null) {
        break missingId;
      }

      id = R.id.cvPermit;
      CardView cvPermit = ViewBindings.findChildViewById(rootView, id);
      if (cvPermit == null) {
        break missingId;
      }

      id = R.id.guideLineCenter;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvPermit;
      TextView tvPermit = ViewBindings.findChildViewById(rootView, id);
      if (tvPermit == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a missing child is reported before a
      // root of the wrong class fails with ClassCastException.
      return new LayoutDialogDownloadSuggestionBinding((CardView) rootView, animationView, cvLater,
          cvPermit, guideLineCenter, innerLayout, ivClear, tvDetails, tvHeader, tvLater, tvPermit);
    }
    // Example: if tvHeader is found but tvLater is missing, id holds R.id.tvLater, and the thrown
    // message ends with its resource name in package:id/tvLater form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
