/*
 * Binds the views of the premium layout, including two plan containers, price and description
 * texts, feature lines and terms texts, to typed final fields. Callers get an instance from either
 * inflate overload or from bind on an existing tree; both paths end in bind, which alone calls the
 * private constructor. bind looks up each required child in the order the fields are declared and
 * breaks out on the first miss, so the exception always names the earliest absent view in that
 * order. The root must be a ConstraintLayout, because bind casts it both for getRoot and for main.
 * Once built, the object is immutable and shares no state with other bindings.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackPressed;

  /**
   * Declared as a TextView, so only TextView methods are available on this button-named view
   * without a further cast.
   */
  @NonNull
  public final TextView btnContinue;

  /**
   * Same object as rootView, not a separate child; changes to one show on the other.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Found as a descendant of the root, so this ConstraintLayout is nested below the root and is
   * distinct from main.
   */
  @NonNull
  public final ConstraintLayout monthlyPlan;

  @NonNull
  public final TextView priceOneMonth;

  @NonNull
  public final TextView tvCancelSub;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMonthlyDesc;

  @NonNull
  public final TextView tvMonthlyTitle;

  @NonNull
  public final TextView tvPreFe1;

  @NonNull
  public final TextView tvPreFe2;

  @NonNull
  public final TextView tvPreFe3;

  @NonNull
  public final TextView tvPreFe4;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTermsLink;

  @NonNull
  public final TextView tvYearlyDesc;

  @NonNull
  public final TextView tvYearlyPrice;

  @NonNull
  public final TextView tvYearlyTitle;

  @NonNull
  public final ConstraintLayout yearlyPlan;

  /**
   * Sixteen of these parameters are TextViews in a row. Reordering arguments in the call from bind
   * would compile without error yet bind the wrong text to each field, so keep this order and that
   * call in step.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackPressed, @NonNull TextView btnContinue,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout monthlyPlan,
      @NonNull TextView priceOneMonth, @NonNull TextView tvCancelSub,
      @NonNull TextView tvHeading, @NonNull TextView tvMonthlyDesc,
      @NonNull TextView tvMonthlyTitle, @NonNull TextView tvPreFe1, @NonNull TextView tvPreFe2,
      @NonNull TextView tvPreFe3, @NonNull TextView tvPreFe4, @NonNull TextView tvSubHeading,
      @NonNull TextView tvTermsConditions, @NonNull TextView tvTermsLink,
      @NonNull TextView tvYearlyDesc, @NonNull TextView tvYearlyPrice,
      @NonNull TextView tvYearlyTitle, @NonNull ConstraintLayout yearlyPlan) {
    this.rootView = rootView;
    this.btnBackPressed = btnBackPressed;
    this.btnContinue = btnContinue;
    this.main = main;
    this.monthlyPlan = monthlyPlan;
    this.priceOneMonth = priceOneMonth;
    this.tvCancelSub = tvCancelSub;
    this.tvHeading = tvHeading;
    this.tvMonthlyDesc = tvMonthlyDesc;
    this.tvMonthlyTitle = tvMonthlyTitle;
    this.tvPreFe1 = tvPreFe1;
    this.tvPreFe2 = tvPreFe2;
    this.tvPreFe3 = tvPreFe3;
    this.tvPreFe4 = tvPreFe4;
    this.tvSubHeading = tvSubHeading;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTermsLink = tvTermsLink;
    this.tvYearlyDesc = tvYearlyDesc;
    this.tvYearlyPrice = tvYearlyPrice;
    this.tvYearlyTitle = tvYearlyTitle;
    this.yearlyPlan = yearlyPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and then calls addView itself, letting the parent shape layout
   * params while attaching only on request. A null parent with attachToParent true makes addView
   * throw.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // On breaking out of the block, id holds the view id that was not found.
    int id;
    // A miss at any of the nineteen child lookups breaks here past the return, leaving id set to
    // the lookup that failed.
    missingId: {
      id = R.id.btnBackPressed;
      ImageView btnBackPressed = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPressed == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of counting as missing.
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException once the two lookups before it have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.monthlyPlan;
      ConstraintLayout monthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlan == null) {
        break missingId;
      }

      id = R.id.priceOneMonth;
      TextView priceOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (priceOneMonth == null) {
        break missingId;
      }

      id = R.id.tvCancelSub;
      TextView tvCancelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSub == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvMonthlyDesc;
      TextView tvMonthlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyDesc == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTitle;
      TextView tvMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.tvPreFe1;
      TextView tvPreFe1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFe1 == null) {
        break missingId;
      }

      id = R.id.tvPreFe2;
      TextView tvPreFe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFe2 == null) {
        break missingId;
      }

      id = R.id.tvPreFe3;
      TextView tvPreFe3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFe3 == null) {
        break missingId;
      }

      id = R.id.tvPreFe4;
      TextView tvPreFe4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFe4 == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvTermsLink;
      TextView tvTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsLink == null) {
        break missingId;
      }

      id = R.id.tvYearlyDesc;
      TextView tvYearlyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyDesc == null) {
        break missingId;
      }

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.tvYearlyTitle;
      TextView tvYearlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTitle == null) {
        break missingId;
      }

      id = R.id.yearlyPlan;
      ConstraintLayout yearlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPlan == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view, so no constructor argument is null.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnBackPressed, btnContinue,
          main, monthlyPlan, priceOneMonth, tvCancelSub, tvHeading, tvMonthlyDesc, tvMonthlyTitle,
          tvPreFe1, tvPreFe2, tvPreFe3, tvPreFe4, tvSubHeading, tvTermsConditions, tvTermsLink,
          tvYearlyDesc, tvYearlyPrice, tvYearlyTitle, yearlyPlan);
    }
    // Resolves the numeric id to its resource name for the message. For example, if both tvHeading
    // and tvYearlyPrice are absent, tvHeading is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
