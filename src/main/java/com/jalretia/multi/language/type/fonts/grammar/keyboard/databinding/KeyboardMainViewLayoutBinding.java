/*
 * Binds the main keyboard layout, whose root is a LatestKeyboardWindowView holding a
 * LatestKeyboardView, a LatestViewAdjuster and two panels of start and end control buttons. The
 * inflate overloads create the tree and pass it to bind. bind looks up each required child in a
 * fixed order, casts it, and builds the instance only when every lookup succeeds. The first absent
 * id stops the search and becomes the message of a NullPointerException, so ids after it are not
 * checked in that call.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestKeyboardView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestKeyboardWindowView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestViewAdjuster;

public final class KeyboardMainViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LatestKeyboardWindowView rootView;

  @NonNull
  public final LatestKeyboardView innerInputViewContainer;

  /**
   * Filled from the root itself, not from a child lookup, so it is the same object as rootView.
   */
  @NonNull
  public final LatestKeyboardWindowView mainKeyboard;

  @NonNull
  public final LatestViewAdjuster mainViewFlipper;

  @NonNull
  public final ImageButton oneHandedCtrlCloseEnd;

  @NonNull
  public final ImageButton oneHandedCtrlCloseStart;

  @NonNull
  public final ImageButton oneHandedCtrlMoveEnd;

  @NonNull
  public final ImageButton oneHandedCtrlMoveStart;

  @NonNull
  public final LinearLayout oneHandedCtrlPanelEnd;

  @NonNull
  public final LinearLayout oneHandedCtrlPanelStart;

  private KeyboardMainViewLayoutBinding(@NonNull LatestKeyboardWindowView rootView,
      @NonNull LatestKeyboardView innerInputViewContainer,
      @NonNull LatestKeyboardWindowView mainKeyboard,
      @NonNull LatestViewAdjuster mainViewFlipper, @NonNull ImageButton oneHandedCtrlCloseEnd,
      @NonNull ImageButton oneHandedCtrlCloseStart,
      @NonNull ImageButton oneHandedCtrlMoveEnd,
      @NonNull ImageButton oneHandedCtrlMoveStart,
      @NonNull LinearLayout oneHandedCtrlPanelEnd,
      @NonNull LinearLayout oneHandedCtrlPanelStart) {
    this.rootView = rootView;
    this.innerInputViewContainer = innerInputViewContainer;
    this.mainKeyboard = mainKeyboard;
    this.mainViewFlipper = mainViewFlipper;
    this.oneHandedCtrlCloseEnd = oneHandedCtrlCloseEnd;
    this.oneHandedCtrlCloseStart = oneHandedCtrlCloseStart;
    this.oneHandedCtrlMoveEnd = oneHandedCtrlMoveEnd;
    this.oneHandedCtrlMoveStart = oneHandedCtrlMoveStart;
    this.oneHandedCtrlPanelEnd = oneHandedCtrlPanelEnd;
    this.oneHandedCtrlPanelStart = oneHandedCtrlPanelStart;
  }

  @Override
  @NonNull
  public LatestKeyboardWindowView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardMainViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, container, true) gives the root layout params made for container,
    // adds it as the last child of container and then binds it; with attachToParent true and a
    // null parent, the addView call throws instead.
    View root = inflater.inflate(R.layout.keyboard_main_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardMainViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below and skips the constructor; a
    // successful pass ends in a return, so the throw is reached only on a miss.
    missingId: {
      id = R.id.inner_input_view_container;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // throws ClassCastException at this assignment instead of returning null.
      LatestKeyboardView innerInputViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerInputViewContainer == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so an absent inner container is reported
      // before a root of the wrong class fails here with ClassCastException.
      LatestKeyboardWindowView mainKeyboard = (LatestKeyboardWindowView) rootView;

      id = R.id.main_view_flipper;
      LatestViewAdjuster mainViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (mainViewFlipper == null) {
        break missingId;
      }

      id = R.id.one_handed_ctrl_close_end;
      ImageButton oneHandedCtrlCloseEnd = ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlCloseEnd == null) {
        break missingId;
      }

      id = R.id.one_handed_ctrl_close_start;
      ImageButton oneHandedCtrlCloseStart = ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlCloseStart == null) {
        break missingId;
      }

      id = R.id.one_handed_ctrl_move_end;
      ImageButton oneHandedCtrlMoveEnd = ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlMoveEnd == null) {
        break missingId;
      }

      id = R.id.one_handed_ctrl_move_start;
      ImageButton oneHandedCtrlMoveStart = ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlMoveStart == null) {
        break missingId;
      }

      id = R.id.one_handed_ctrl_panel_end;
      LinearLayout oneHandedCtrlPanelEnd = ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlPanelEnd == null) {
        break missingId;
      }

      id = R.id.one_handed_ctrl_panel_start;
      LinearLayout oneHandedCtrlPanelStart = ViewBindings.findChildViewById(rootView, id);
      if (oneHandedCtrlPanelStart == null) {
        break missingId;
      }

      return new KeyboardMainViewLayoutBinding((LatestKeyboardWindowView) rootView,
          innerInputViewContainer, mainKeyboard, mainViewFlipper, oneHandedCtrlCloseEnd,
          oneHandedCtrlCloseStart, oneHandedCtrlMoveEnd, oneHandedCtrlMoveStart,
          oneHandedCtrlPanelEnd, oneHandedCtrlPanelStart);
    }
    // Example: if every view up to one_handed_ctrl_panel_end is found but that panel is absent, id
    // still holds R.id.one_handed_ctrl_panel_end and the message ends with its full resource name
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
