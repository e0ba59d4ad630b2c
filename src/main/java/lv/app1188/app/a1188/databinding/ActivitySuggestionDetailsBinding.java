/*
 * Binds the suggestion-details layout in one pass. The progress overlay is found first and wrapped
 * in its own ProgressDialogBinding, then the list is found. The binding is built only when both
 * exist. Screens reach the overlay's view through activityIndicator.getRoot().
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

/**
 * Binds activity_suggestion_details: the details grid and the included progress overlay.
 */
public final class ActivitySuggestionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the overlay layout; its root is the view found under id
   * activityIndicator.
   */
  @NonNull
  public final ProgressDialogBinding activityIndicator;

  @NonNull
  public final RecyclerView suggestionList;

  private ActivitySuggestionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressDialogBinding activityIndicator, @NonNull RecyclerView suggestionList) {
    this.rootView = rootView;
    this.activityIndicator = activityIndicator;
    this.suggestionList = suggestionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggestion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionDetailsBinding bind(@NonNull View rootView) {
    // The exception names the first view that is missing.
    int id;
    missingId: {
      // The lookup order fixes the message: if both views are absent, the block breaks while id
      // still holds activityIndicator, so that name is reported.
      id = R.id.activityIndicator;
      View activityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activityIndicator == null) {
        break missingId;
      }
      // ProgressDialogBinding.bind casts the found view to FrameLayout, so a view of another type
      // here throws ClassCastException before the list is searched.
      ProgressDialogBinding binding_activityIndicator = ProgressDialogBinding.bind(activityIndicator);

      id = R.id.suggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      return new ActivitySuggestionDetailsBinding((LinearLayout) rootView,
          binding_activityIndicator, suggestionList);
    }
    // For example, with the overlay found and the list absent, id was last set to suggestionList,
    // so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
