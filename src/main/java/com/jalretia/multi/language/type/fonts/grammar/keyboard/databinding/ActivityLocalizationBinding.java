/*
 * Gives typed access to the views of the localization layout, so screen code reaches them through
 * final fields instead of repeated id lookups. Both inflate overloads inflate the layout and end
 * in bind, which can also be handed a tree that was inflated elsewhere. bind checks each required
 * child in field order and throws on the first one it cannot find, so every instance it returns
 * has a non-null reference in each field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;

public final class ActivityLocalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackPressed;

  /**
   * Same object as rootView, exposed under the root's own id name; bind fills both from one cast
   * of the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvHeader;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityLocalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackPressed, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbarLayout,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnBackPressed = btnBackPressed;
    this.main = main;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root afterwards, so the parent still supplies layout params
   * during inflation. Parent must be non-null when attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityLocalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalizationBinding bind(@NonNull View rootView) {
    // On breaking out of the block, id holds the view id that was not found.
    int id;
    missingId: {
      id = R.id.btnBackPressed;
      ImageView btnBackPressed = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPressed == null) {
        break missingId;
      }

      // The root itself is main, so rootView must be a ConstraintLayout or this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ActivityLocalizationBinding((ConstraintLayout) rootView, btnBackPressed, main,
          recyclerView, toolbarLayout, tvHeader);
    }
    // Turns the numeric id into its resource name. For example, if both recyclerView and tvHeader
    // are absent, the message names recyclerView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
