/*
 * Wraps the inflated suggestions bar layout and exposes each of its named child views as a final
 * field, so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves every required id in a fixed order and constructs the
 * instance only when all of them are found. The root must be a LatestCandidateView, and that one
 * object is returned by getRoot() and also published as smartbar. All fields are set once in the
 * private constructor, so a binding stays tied to the single tree it was built from.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestViewAdjuster;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_suggestions_bar.LatestCandidateItemView;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_suggestions_bar.LatestCandidateView;

public final class SuggestionsBarViewBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object is also stored in smartbar, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final LatestCandidateView rootView;

  /**
   * Each public view field below is non-null for the binding's lifetime, because bind rejects any
   * tree in which one of its lookups returns null.
   */
  @NonNull
  public final LatestViewAdjuster actionEndArea;

  @NonNull
  public final LatestViewAdjuster actionStartArea;

  @NonNull
  public final LatestCandidateItemView backButton;

  @NonNull
  public final LinearLayout candidates;

  @NonNull
  public final LatestInputView clipboardCursorRow;

  @NonNull
  public final Button clipboardSuggestion;

  @NonNull
  public final LinearLayout clipboardSuggestionRow;

  @NonNull
  public final LatestViewAdjuster mainArea;

  @NonNull
  public final LatestInputView numberRow;

  @NonNull
  public final LatestCandidateItemView placeholder;

  @NonNull
  public final LatestCandidateItemView quickActionOneHandedToggle;

  @NonNull
  public final LatestCandidateItemView quickActionOpenSettings;

  @NonNull
  public final LatestCandidateItemView quickActionSwitchToEditingContext;

  @NonNull
  public final LatestCandidateItemView quickActionSwitchToMediaContext;

  @NonNull
  public final LatestCandidateItemView quickActionToggle;

  @NonNull
  public final LatestCandidateItemView quickActionVoiceInput;

  @NonNull
  public final LinearLayout quickActions;

  @NonNull
  public final RecyclerView recyclerViewSuggestions;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final LatestCandidateView smartbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private SuggestionsBarViewBinding(@NonNull LatestCandidateView rootView,
      @NonNull LatestViewAdjuster actionEndArea, @NonNull LatestViewAdjuster actionStartArea,
      @NonNull LatestCandidateItemView backButton, @NonNull LinearLayout candidates,
      @NonNull LatestInputView clipboardCursorRow, @NonNull Button clipboardSuggestion,
      @NonNull LinearLayout clipboardSuggestionRow, @NonNull LatestViewAdjuster mainArea,
      @NonNull LatestInputView numberRow, @NonNull LatestCandidateItemView placeholder,
      @NonNull LatestCandidateItemView quickActionOneHandedToggle,
      @NonNull LatestCandidateItemView quickActionOpenSettings,
      @NonNull LatestCandidateItemView quickActionSwitchToEditingContext,
      @NonNull LatestCandidateItemView quickActionSwitchToMediaContext,
      @NonNull LatestCandidateItemView quickActionToggle,
      @NonNull LatestCandidateItemView quickActionVoiceInput,
      @NonNull LinearLayout quickActions, @NonNull RecyclerView recyclerViewSuggestions,
      @NonNull LatestCandidateView smartbar) {
    this.rootView = rootView;
    this.actionEndArea = actionEndArea;
    this.actionStartArea = actionStartArea;
    this.backButton = backButton;
    this.candidates = candidates;
    this.clipboardCursorRow = clipboardCursorRow;
    this.clipboardSuggestion = clipboardSuggestion;
    this.clipboardSuggestionRow = clipboardSuggestionRow;
    this.mainArea = mainArea;
    this.numberRow = numberRow;
    this.placeholder = placeholder;
    this.quickActionOneHandedToggle = quickActionOneHandedToggle;
    this.quickActionOpenSettings = quickActionOpenSettings;
    this.quickActionSwitchToEditingContext = quickActionSwitchToEditingContext;
    this.quickActionSwitchToMediaContext = quickActionSwitchToMediaContext;
    this.quickActionToggle = quickActionToggle;
    this.quickActionVoiceInput = quickActionVoiceInput;
    this.quickActions = quickActions;
    this.recyclerViewSuggestions = recyclerViewSuggestions;
    this.smartbar = smartbar;
  }

  @Override
  @NonNull
  public LatestCandidateView getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached binding: with no parent, the root gets no parent-derived layout params,
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static SuggestionsBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionsBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match its type;
    // attaching is done separately below, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.suggestions_bar_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because an id is missing, the root has already been added to the parent at
    // this point.
    return bind(root);
  }

  /**
   * Looks up eighteen required child ids in turn and returns a binding only if every lookup
   * succeeds; otherwise it throws NullPointerException naming the first id that was not found.
   */
  @NonNull
  public static SuggestionsBarViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds exactly the id whose view came
    // back null.
    int id;
    // Labelled block used as an early exit: every break jumps past the return to the error path,
    // so reaching the return means no lookup yielded null.
    missingId: {
      // Lookups run in the order below, and only the first absent id is reported; with both
      // back_button and number_row missing, for example, the message names back_button.
      id = R.id.action_end_area;
      LatestViewAdjuster actionEndArea = ViewBindings.findChildViewById(rootView, id);
      if (actionEndArea == null) {
        break missingId;
      }

      id = R.id.action_start_area;
      LatestViewAdjuster actionStartArea = ViewBindings.findChildViewById(rootView, id);
      if (actionStartArea == null) {
        break missingId;
      }

      id = R.id.back_button;
      LatestCandidateItemView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.candidates;
      LinearLayout candidates = ViewBindings.findChildViewById(rootView, id);
      if (candidates == null) {
        break missingId;
      }

      id = R.id.clipboard_cursor_row;
      LatestInputView clipboardCursorRow = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCursorRow == null) {
        break missingId;
      }

      id = R.id.clipboard_suggestion;
      // The view's expected type comes from the variable's declared type, so a view of another
      // class under this id fails with ClassCastException instead of the missing-view error.
      Button clipboardSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clipboardSuggestion == null) {
        break missingId;
      }

      id = R.id.clipboard_suggestion_row;
      LinearLayout clipboardSuggestionRow = ViewBindings.findChildViewById(rootView, id);
      if (clipboardSuggestionRow == null) {
        break missingId;
      }

      id = R.id.main_area;
      LatestViewAdjuster mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.number_row;
      LatestInputView numberRow = ViewBindings.findChildViewById(rootView, id);
      if (numberRow == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LatestCandidateItemView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.quick_action_one_handed_toggle;
      LatestCandidateItemView quickActionOneHandedToggle = ViewBindings.findChildViewById(rootView, id);
      if (quickActionOneHandedToggle == null) {
        break missingId;
      }

      id = R.id.quick_action_open_settings;
      LatestCandidateItemView quickActionOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (quickActionOpenSettings == null) {
        break missingId;
      }

      id = R.id.quick_action_switch_to_editing_context;
      LatestCandidateItemView quickActionSwitchToEditingContext = ViewBindings.findChildViewById(rootView, id);
      if (quickActionSwitchToEditingContext == null) {
        break missingId;
      }

      id = R.id.quick_action_switch_to_media_context;
      LatestCandidateItemView quickActionSwitchToMediaContext = ViewBindings.findChildViewById(rootView, id);
      if (quickActionSwitchToMediaContext == null) {
        break missingId;
      }

      id = R.id.quick_action_toggle;
      LatestCandidateItemView quickActionToggle = ViewBindings.findChildViewById(rootView, id);
      if (quickActionToggle == null) {
        break missingId;
      }

      id = R.id.quick_action_voice_input;
      LatestCandidateItemView quickActionVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (quickActionVoiceInput == null) {
        break missingId;
      }

      id = R.id.quick_actions;
      LinearLayout quickActions = ViewBindings.findChildViewById(rootView, id);
      if (quickActions == null) {
        break missingId;
      }

      id = R.id.recyclerViewSuggestions;
      RecyclerView recyclerViewSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuggestions == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, so a root of any other type throws
      // ClassCastException here, after all eighteen lookups have succeeded.
      LatestCandidateView smartbar = (LatestCandidateView) rootView;

      // rootView goes in twice, once as the root and once as smartbar.
      return new SuggestionsBarViewBinding((LatestCandidateView) rootView, actionEndArea,
          actionStartArea, backButton, candidates, clipboardCursorRow, clipboardSuggestion,
          clipboardSuggestionRow, mainArea, numberRow, placeholder, quickActionOneHandedToggle,
          quickActionOpenSettings, quickActionSwitchToEditingContext,
          quickActionSwitchToMediaContext, quickActionToggle, quickActionVoiceInput, quickActions,
          recyclerViewSuggestions, smartbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
