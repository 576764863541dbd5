/*
 * Binds the activity_ime layout, the largest binding here with nineteen named views besides the
 * root. Those views are CardViews, a RelativeLayout, a Guideline, a SliderView from the
 * autoimageslider library, a NestedScrollView and many TextViews. inflate builds the tree and
 * calls bind. bind looks up eighteen children by id one after another and reuses the
 * ConstraintLayout root as main. Only when every lookup succeeds does it call the private
 * constructor, which copies them into public final fields. The first id not found ends binding and
 * is named in a NullPointerException, so a returned binding has no null fields.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityImeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvChoose;

  /**
   * Typed as RelativeLayout, unlike cvChoose and cvSwitch, so the view under this id in the layout
   * must be a RelativeLayout or binding fails.
   */
  @NonNull
  public final RelativeLayout cvFinish;

  @NonNull
  public final CardView cvSwitch;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final TextView headerTvDes;

  @NonNull
  public final SliderView imageSlider;

  /**
   * Same object as rootView; kept as a separate field because the layout root carries its own id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedLayout;

  @NonNull
  public final CardView slideCardView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvChoose1;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFinish1;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvSwitch1;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private and taking every view at once, so no binding exists with some fields unset.
   */
  private ActivityImeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvChoose,
      @NonNull RelativeLayout cvFinish, @NonNull CardView cvSwitch,
      @NonNull Guideline guideLineCenter, @NonNull TextView headerTvDes,
      @NonNull SliderView imageSlider, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nestedLayout, @NonNull CardView slideCardView,
      @NonNull TextView tvChoose, @NonNull TextView tvChoose1, @NonNull TextView tvContinue,
      @NonNull TextView tvFinish, @NonNull TextView tvFinish1, @NonNull TextView tvOne,
      @NonNull TextView tvSwitch, @NonNull TextView tvSwitch1, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.cvChoose = cvChoose;
    this.cvFinish = cvFinish;
    this.cvSwitch = cvSwitch;
    this.guideLineCenter = guideLineCenter;
    this.headerTvDes = headerTvDes;
    this.imageSlider = imageSlider;
    this.main = main;
    this.nestedLayout = nestedLayout;
    this.slideCardView = slideCardView;
    this.tvChoose = tvChoose;
    this.tvChoose1 = tvChoose1;
    this.tvContinue = tvContinue;
    this.tvFinish = tvFinish;
    this.tvFinish1 = tvFinish1;
    this.tvOne = tvOne;
    this.tvSwitch = tvSwitch;
    this.tvSwitch1 = tvSwitch1;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attachment is done manually below.
    View root = inflater.inflate(R.layout.activity_ime, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The eighteen lookups run in this fixed order; if several views are missing, the error
      // names whichever is checked earliest, for instance cvChoose before tvTwo.
      id = R.id.cvChoose;
      CardView cvChoose = ViewBindings.findChildViewById(rootView, id);
      if (cvChoose == null) {
        break missingId;
      }

      id = R.id.cvFinish;
      // findChildViewById returns the generic type the variable asks for, so a view of another
      // class under this id fails here with ClassCastException rather than the missing-view error.
      RelativeLayout cvFinish = ViewBindings.findChildViewById(rootView, id);
      if (cvFinish == null) {
        break missingId;
      }

      id = R.id.cvSwitch;
      CardView cvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitch == null) {
        break missingId;
      }

      id = R.id.guideLineCenter;
      // The Guideline is looked up like any other child, so removing it from the layout makes
      // binding fail even if nothing reads the field.
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.headerTvDes;
      TextView headerTvDes = ViewBindings.findChildViewById(rootView, id);
      if (headerTvDes == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // main needs no lookup and cannot be missing; it is the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedLayout;
      NestedScrollView nestedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.slideCardView;
      CardView slideCardView = ViewBindings.findChildViewById(rootView, id);
      if (slideCardView == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvChoose1;
      TextView tvChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose1 == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvFinish1;
      TextView tvFinish1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish1 == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvSwitch1;
      TextView tvSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch1 == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even after every child was found.
      return new ActivityImeBinding((ConstraintLayout) rootView, cvChoose, cvFinish, cvSwitch,
          guideLineCenter, headerTvDes, imageSlider, main, nestedLayout, slideCardView, tvChoose,
          tvChoose1, tvContinue, tvFinish, tvFinish1, tvOne, tvSwitch, tvSwitch1, tvThree, tvTwo);
    }
    // Reached only through break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
