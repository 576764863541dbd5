/*
 * Wraps the banner ad layout, whose root ConstraintLayout holds one required LinearLayout
 * container. Both inflate overloads end in bind, which returns a binding only when that container
 * exists under a ConstraintLayout root and otherwise throws.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class BannerAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child looked up below the root; bind throws if the layout lacks it.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  private BannerAdsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only when asked, so the parent still supplies layout params. A
   * null parent with attachToParent true makes addView throw.
   */
  @NonNull
  public static BannerAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdsLayoutBinding bind(@NonNull View rootView) {
    // On breaking out of the block, id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // being reported as missing.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException even when the container was found.
      return new BannerAdsLayoutBinding((ConstraintLayout) rootView, bannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
