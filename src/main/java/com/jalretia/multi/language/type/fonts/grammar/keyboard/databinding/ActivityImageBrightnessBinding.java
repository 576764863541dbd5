/*
 * Binds the activity_image_brightness layout. inflate builds the view tree and passes its root to
 * bind. bind finds seven child views by id and stores them in public final fields, along with the
 * root itself. The root is exposed twice, as rootView through getRoot and as main, with no lookup
 * for main. The first id that cannot be found ends binding and is named in a NullPointerException,
 * so a returned binding never holds a null view.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class ActivityImageBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SeekBar sbValue;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private so that a binding exists only once bind has found every required view.
   */
  private ActivityImageBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDone, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imgBrightness, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull SeekBar sbValue, @NonNull TextView tvDone,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cvDone = cvDone;
    this.headerLayout = headerLayout;
    this.imgBrightness = imgBrightness;
    this.ivBack = ivBack;
    this.main = main;
    this.sbValue = sbValue;
    this.tvDone = tvDone;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_image_brightness, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException at this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrightnessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in declaration order, so when several are missing the error reports the
      // earliest, for example cvDone before tvHeader.
      id = R.id.cvDone;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgBrightness;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main is not searched for; it is the root view cast, so main and rootView are the same
      // object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The resource id is sb_value while the field is sbValue; renaming either side in the layout
      // changes which name this lookup needs.
      id = R.id.sb_value;
      SeekBar sbValue = ViewBindings.findChildViewById(rootView, id);
      if (sbValue == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view error.
      return new ActivityImageBrightnessBinding((ConstraintLayout) rootView, cvDone, headerLayout,
          imgBrightness, ivBack, main, sbValue, tvDone, tvHeader);
    }
    // Reached only via break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
