/*
 * Binds the view tree of a dialog card that holds a seek bar, four text views, a Lottie animation,
 * a header layout, a dismiss card and a plain view. The inflate overloads create the tree and pass
 * it to bind. bind resolves the nine child ids in turn and returns a new instance only when all of
 * them are found and the root casts to CardView. The first missing id ends binding with a
 * NullPointerException that names it.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class LayoutDialogDbDownloadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, taken from the root cast, not from a child lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvDismiss;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LottieAnimationView ivAppIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCoverting;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as plain View, so any widget class with this id passes without a cast error.
   */
  @NonNull
  public final View view1;

  private LayoutDialogDbDownloadingBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull CardView cvDismiss,
      @NonNull ConstraintLayout headerLayout, @NonNull LottieAnimationView ivAppIcon,
      @NonNull SeekBar seekBar, @NonNull TextView tvCoverting, @NonNull TextView tvHeader,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull View view1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvDismiss = cvDismiss;
    this.headerLayout = headerLayout;
    this.ivAppIcon = ivAppIcon;
    this.seekBar = seekBar;
    this.tvCoverting = tvCoverting;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDbDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDbDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_db_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDbDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null result leaves id at its current value, so
    // the exception names that view and none after it.
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.cvDismiss;
      CardView cvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (cvDismiss == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      // The layout must hold a LottieAnimationView or a subclass under this id; another class with
      // this id fails the cast at this assignment.
      LottieAnimationView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCoverting;
      TextView tvCoverting = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverting == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new LayoutDialogDbDownloadingBinding((CardView) rootView, cardView, cvDismiss,
          headerLayout, ivAppIcon, seekBar, tvCoverting, tvHeader, tvName, tvProgress, view1);
    }
    // Example: if tvName is found but tvProgress is missing, id holds R.id.tvProgress, and the
    // message ends with its resource name in package:id/tvProgress form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
