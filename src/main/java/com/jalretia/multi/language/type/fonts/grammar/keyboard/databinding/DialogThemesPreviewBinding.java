/*
 * Gives typed access to the twelve named children of the dialog_themes_preview layout, among them
 * a MiniKeyboardPreviewView and a ShimmerFrameLayout, with the ConstraintLayout root behind
 * getRoot(). It has the same shape as the fonts preview binding. In place of btnApplyFont,
 * imageView and tvDisclaimer, it has btnApplyTheme and miniPreview. Inflation leads to bind, and
 * bind checks each child before building the object, so no instance exists with a view missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard.MiniKeyboardPreviewView;

public final class DialogThemesPreviewBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot(). It is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApplyTheme;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final ConstraintLayout layoutUnlock;

  /**
   * bind only checks that a view with this id exists; it does not configure the preview. A view of
   * another class under this id fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final MiniKeyboardPreviewView miniPreview;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView tvHeader;

  /**
   * Reached only from bind. It copies the references and performs no checks or setup.
   */
  private DialogThemesPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApplyTheme, @NonNull ImageView btnDismiss,
      @NonNull ConstraintLayout buttonsLayout, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout layoutPremium, @NonNull ConstraintLayout layoutUnlock,
      @NonNull MiniKeyboardPreviewView miniPreview, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView textView, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnApplyTheme = btnApplyTheme;
    this.btnDismiss = btnDismiss;
    this.buttonsLayout = buttonsLayout;
    this.frameLayout = frameLayout;
    this.layoutPremium = layoutPremium;
    this.layoutUnlock = layoutUnlock;
    this.miniPreview = miniPreview;
    this.shimmerLayout = shimmerLayout;
    this.textView = textView;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller receives a detached tree and places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns this layout's root rather
    // than the parent. A true attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.dialog_themes_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve children in alphabetical order of id and builds the binding only when all
   * are found. The root must be a ConstraintLayout.
   */
  @NonNull
  public static DialogThemesPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id before searching. The break that leaves this block thus carries
    // the missing id into the code after it.
    missingId: {
      id = R.id.btnApplyTheme;
      TextView btnApplyTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTheme == null) {
        break missingId;
      }

      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutUnlock;
      ConstraintLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      // The lookup is generic, so the declared type here decides the cast. A view of the wrong
      // class under R.id.miniPreview throws ClassCastException rather than reaching the null
      // check.
      id = R.id.miniPreview;
      MiniKeyboardPreviewView miniPreview = ViewBindings.findChildViewById(rootView, id);
      if (miniPreview == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      return new DialogThemesPreviewBinding((ConstraintLayout) rootView, btnApplyTheme, btnDismiss,
          buttonsLayout, frameLayout, layoutPremium, layoutUnlock, miniPreview, shimmerLayout,
          textView, title, toolbarLayout, tvHeader);
    }
    // Example: if every view up to shimmerLayout is found but textView is missing, id still holds
    // R.id.textView. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
