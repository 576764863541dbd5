/*
 * Wraps the key popup layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind; bind can
 * also take a tree inflated elsewhere. bind casts the root, finds each required child, and only
 * when all are present builds an instance. A missing child ends binding with a
 * NullPointerException naming that id, so the layout file and this class must change together.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.popups.LatestClickedKeyView;

public final class KeyPopupViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LatestClickedKeyView rootView;

  /**
   * Same object as rootView: the root of this layout is the popup view itself, so bind fills both
   * fields from one cast.
   */
  @NonNull
  public final LatestClickedKeyView keyPopup;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final ImageView threedots;

  private KeyPopupViewLayoutBinding(@NonNull LatestClickedKeyView rootView,
      @NonNull LatestClickedKeyView keyPopup, @NonNull TextView symbol,
      @NonNull ImageView threedots) {
    this.rootView = rootView;
    this.keyPopup = keyPopup;
    this.symbol = symbol;
    this.threedots = threedots;
  }

  @Override
  @NonNull
  public LatestClickedKeyView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPopupViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPopupViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view, and the view is then added by hand; parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.key_popup_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPopupViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // instead of a missing-id message.
      LatestClickedKeyView keyPopup = (LatestClickedKeyView) rootView;

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.threedots;
      ImageView threedots = ViewBindings.findChildViewById(rootView, id);
      if (threedots == null) {
        break missingId;
      }

      return new KeyPopupViewLayoutBinding((LatestClickedKeyView) rootView, keyPopup, symbol,
          threedots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
