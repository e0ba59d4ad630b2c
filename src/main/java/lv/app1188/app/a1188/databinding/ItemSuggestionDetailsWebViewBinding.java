/*
 * Wraps the item_suggestion_details_web_view layout, whose root view is itself a WebView. Both
 * inflate overloads inflate the layout and then call bind, which rejects a null root and casts it.
 * bind can also be given a view inflated elsewhere.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lv.app1188.app.a1188.R;

public final class ItemSuggestionDetailsWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Refers to the same WebView object as the root, since bind passes one cast view for both
   * constructor arguments.
   */
  @NonNull
  public final WebView suggestionWebView;

  private ItemSuggestionDetailsWebViewBinding(@NonNull WebView rootView,
      @NonNull WebView suggestionWebView) {
    this.rootView = rootView;
    this.suggestionWebView = suggestionWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionDetailsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionDetailsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggestion_details_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionDetailsWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a WebView.
    WebView suggestionWebView = (WebView) rootView;

    return new ItemSuggestionDetailsWebViewBinding((WebView) rootView, suggestionWebView);
  }
}
