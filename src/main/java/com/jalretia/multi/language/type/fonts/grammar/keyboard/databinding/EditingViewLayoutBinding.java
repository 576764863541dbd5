/*
 * Binds the editing_view_layout, whose root is itself a LatestEditingCompleteView. It exposes
 * twelve LatestEditingItemView children and one ConstraintLayout Barrier. Unlike the dialog
 * bindings, the root also appears as the public field editing, so editing and getRoot() return the
 * same object. inflate passes the new tree to bind, which resolves the thirteen child ids or
 * throws. Only then does bind run the private constructor.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_editing_input.LatestEditingCompleteView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_editing_input.LatestEditingItemView;

public final class EditingViewLayoutBinding implements ViewBinding {
  /**
   * Same object as editing. Typing it as the custom view means callers of getRoot() need no cast.
   */
  @NonNull
  private final LatestEditingCompleteView rootView;

  @NonNull
  public final LatestEditingItemView arrowDown;

  @NonNull
  public final LatestEditingItemView arrowLeft;

  @NonNull
  public final LatestEditingItemView arrowRight;

  @NonNull
  public final LatestEditingItemView arrowUp;

  @NonNull
  public final LatestEditingItemView backspace;

  /**
   * A constraint helper rather than an item view. It is still required, so a layout without
   * barrier1 makes bind throw like any missing item.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final LatestEditingItemView clipboardCopy;

  @NonNull
  public final LatestEditingItemView clipboardCut;

  @NonNull
  public final LatestEditingItemView clipboardPaste;

  /**
   * Not looked up among the children: bind fills it by casting the root, so it always equals
   * rootView.
   */
  @NonNull
  public final LatestEditingCompleteView editing;

  @NonNull
  public final LatestEditingItemView moveEnd;

  @NonNull
  public final LatestEditingItemView moveHome;

  @NonNull
  public final LatestEditingItemView select;

  @NonNull
  public final LatestEditingItemView selectAll;

  /**
   * Called only from bind, which passes the root twice, as rootView and as editing.
   */
  private EditingViewLayoutBinding(@NonNull LatestEditingCompleteView rootView,
      @NonNull LatestEditingItemView arrowDown, @NonNull LatestEditingItemView arrowLeft,
      @NonNull LatestEditingItemView arrowRight, @NonNull LatestEditingItemView arrowUp,
      @NonNull LatestEditingItemView backspace, @NonNull Barrier barrier1,
      @NonNull LatestEditingItemView clipboardCopy, @NonNull LatestEditingItemView clipboardCut,
      @NonNull LatestEditingItemView clipboardPaste, @NonNull LatestEditingCompleteView editing,
      @NonNull LatestEditingItemView moveEnd, @NonNull LatestEditingItemView moveHome,
      @NonNull LatestEditingItemView select, @NonNull LatestEditingItemView selectAll) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowUp = arrowUp;
    this.backspace = backspace;
    this.barrier1 = barrier1;
    this.clipboardCopy = clipboardCopy;
    this.clipboardCut = clipboardCut;
    this.clipboardPaste = clipboardPaste;
    this.editing = editing;
    this.moveEnd = moveEnd;
    this.moveHome = moveHome;
    this.select = select;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public LatestEditingCompleteView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The layout root therefore gets no parent-built layout params and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the LatestEditingCompleteView root. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.editing_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves thirteen children and takes the fourteenth view, editing, from the root. It throws on
   * the first child that is missing.
   */
  @NonNull
  public static EditingViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // XML ids are in snake_case, such as arrow_down, and map to camelCase fields. The lookups
      // run in alphabetical order of id, and that order decides which id is reported when several
      // are missing.
      id = R.id.arrow_down;
      LatestEditingItemView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_left;
      LatestEditingItemView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      LatestEditingItemView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      LatestEditingItemView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.backspace;
      LatestEditingItemView backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.barrier1;
      // Found like the item views even though it is a Barrier. The declared type decides the cast,
      // so any view under barrier1 that is not a Barrier throws ClassCastException.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.clipboard_copy;
      LatestEditingItemView clipboardCopy = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCopy == null) {
        break missingId;
      }

      id = R.id.clipboard_cut;
      LatestEditingItemView clipboardCut = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCut == null) {
        break missingId;
      }

      id = R.id.clipboard_paste;
      LatestEditingItemView clipboardPaste = ViewBindings.findChildViewById(rootView, id);
      if (clipboardPaste == null) {
        break missingId;
      }

      // No lookup and no null check here, so id keeps R.id.clipboard_paste. If the root is not a
      // LatestEditingCompleteView, this cast throws ClassCastException before move_end or any
      // later item is checked.
      LatestEditingCompleteView editing = (LatestEditingCompleteView) rootView;

      id = R.id.move_end;
      LatestEditingItemView moveEnd = ViewBindings.findChildViewById(rootView, id);
      if (moveEnd == null) {
        break missingId;
      }

      id = R.id.move_home;
      LatestEditingItemView moveHome = ViewBindings.findChildViewById(rootView, id);
      if (moveHome == null) {
        break missingId;
      }

      id = R.id.select;
      LatestEditingItemView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_all;
      LatestEditingItemView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. Both casts yield the same object.
      return new EditingViewLayoutBinding((LatestEditingCompleteView) rootView, arrowDown,
          arrowLeft, arrowRight, arrowUp, backspace, barrier1, clipboardCopy, clipboardCut,
          clipboardPaste, editing, moveEnd, moveHome, select, selectAll);
    }
    // Example: if every item through move_end is found but move_home is missing, id holds
    // R.id.move_home. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
