/*
 * Holds typed references to the views of the main layout, including Lottie, Shimmer, Material
 * drawer and floating-button widgets, so screen code can use them without its own lookups. An
 * instance comes only from bind, reached directly or through either inflate overload, and bind is
 * the only caller of the private constructor. Every field is final and set once, so a binding
 * always reflects the tree it was built from. A layout lacking any required child, or whose root
 * is not a ConstraintLayout, fails in bind with an exception instead of yielding a partly filled
 * binding.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDrawer;

  @NonNull
  public final LottieAnimationView btnInApp;

  /**
   * Found as a child of the root, so this DrawerLayout sits inside the root ConstraintLayout
   * rather than being the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentNewContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FloatingActionButton ivKeyboardShowHide;

  /**
   * Same instance as rootView and getRoot(), cast from the root in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvHeader;

  /**
   * Several parameters share a type: two FrameLayouts and three ConstraintLayouts. Swapping
   * arguments in the call from bind would still compile but bind the wrong views, so the order
   * here and there must match.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDrawer,
      @NonNull LottieAnimationView btnInApp, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentNewContainer, @NonNull FrameLayout frameLayout,
      @NonNull FloatingActionButton ivKeyboardShowHide, @NonNull ConstraintLayout main,
      @NonNull NavigationView navigationView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnDrawer = btnDrawer;
    this.btnInApp = btnInApp;
    this.drawerLayout = drawerLayout;
    this.fragmentNewContainer = fragmentNewContainer;
    this.frameLayout = frameLayout;
    this.ivKeyboardShowHide = ivKeyboardShowHide;
    this.main = main;
    this.navigationView = navigationView;
    this.shimmerLayout = shimmerLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root manually, so the parent can still shape
   * layout params. When attachToParent is true, parent must not be null or addView fails.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On breaking out of the block, id holds the view id that was not found.
    int id;
    // Each failed lookup breaks to just past this block, skipping the return, so the throw below
    // is the only other way out.
    missingId: {
      id = R.id.btnDrawer;
      ImageView btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.btnInApp;
      // The lookup's result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException here rather than being reported as missing.
      LottieAnimationView btnInApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInApp == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragmentNewContainer;
      FrameLayout fragmentNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivKeyboardShowHide;
      FloatingActionButton ivKeyboardShowHide = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardShowHide == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type throws ClassCastException
      // at this point, after the first six lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all ten child lookups found a view.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnDrawer, btnInApp, drawerLayout,
          fragmentNewContainer, frameLayout, ivKeyboardShowHide, main, navigationView,
          shimmerLayout, toolbarLayout, tvHeader);
    }
    // Converts the failing id to its resource name for the message. For example, if shimmerLayout
    // and tvHeader are both absent, the message reports shimmerLayout, since lookups run in field
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
