/*
 * Binds the text input layout, whose LinearLayout root is exposed both through getRoot() and as
 * the textInput field, together with two required children. inflate builds the tree and passes it
 * to bind. bind looks up keyboard_preview and then text_input_view_flipper, and fails with
 * NullPointerException naming whichever of them is missing first.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestViewAdjuster;

public final class TextInputViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keyboardPreview;

  /**
   * Same object as the root; bind sets it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout textInput;

  @NonNull
  public final LatestViewAdjuster textInputViewFlipper;

  private TextInputViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keyboardPreview, @NonNull LinearLayout textInput,
      @NonNull LatestViewAdjuster textInputViewFlipper) {
    this.rootView = rootView;
    this.keyboardPreview = keyboardPreview;
    this.textInput = textInput;
    this.textInputViewFlipper = textInputViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens next, so bind gets the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.text_input_view_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keyboard_preview;
      LinearLayout keyboardPreview = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPreview == null) {
        break missingId;
      }

      // The cast sits between the two lookups: a root that is not a LinearLayout throws
      // ClassCastException only after keyboard_preview is found, and before the flipper is
      // checked.
      LinearLayout textInput = (LinearLayout) rootView;

      id = R.id.text_input_view_flipper;
      LatestViewAdjuster textInputViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (textInputViewFlipper == null) {
        break missingId;
      }

      return new TextInputViewLayoutBinding((LinearLayout) rootView, keyboardPreview, textInput,
          textInputViewFlipper);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
