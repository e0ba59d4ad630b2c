/*
 * Wraps the item_suggestion_details_webvideo_view layout: a ConstraintLayout root holding a
 * WebView with ID suggestionWebVideoView. The inflate overloads inflate the layout and hand it to
 * bind. bind looks up the WebView and, if it is absent, throws a NullPointerException naming the
 * missing ID.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemSuggestionDetailsWebvideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView suggestionWebVideoView;

  private ItemSuggestionDetailsWebvideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView suggestionWebVideoView) {
    this.rootView = rootView;
    this.suggestionWebVideoView = suggestionWebVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionDetailsWebvideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionDetailsWebvideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggestion_details_webvideo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionDetailsWebvideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below. At that point
    // id still holds the ID that was being searched for.
    missingId: {
      id = R.id.suggestionWebVideoView;
      WebView suggestionWebVideoView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionWebVideoView == null) {
        break missingId;
      }

      return new ItemSuggestionDetailsWebvideoViewBinding((ConstraintLayout) rootView, suggestionWebVideoView);
    }
    // Turns the numeric ID into its resource name, so the exception message names the view instead
    // of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
