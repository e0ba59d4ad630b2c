/*
 * Wraps the item_suggestion_large layout: a LinearLayout root holding an included separator, an
 * image, a tags text and a title text. Inflating goes through bind, which looks up the four
 * children in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. On success all four are stored in final fields, so later
 * code can use them without null checks.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemSuggestionLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included separator layout, not the raw view, so that layout's own
   * children are reachable through it.
   */
  @NonNull
  public final GraySeparatorLineBinding separator;

  @NonNull
  public final ImageView suggestionImage;

  @NonNull
  public final TextView suggestionTags;

  @NonNull
  public final TextView suggestionTitle;

  private ItemSuggestionLargeBinding(@NonNull LinearLayout rootView,
      @NonNull GraySeparatorLineBinding separator, @NonNull ImageView suggestionImage,
      @NonNull TextView suggestionTags, @NonNull TextView suggestionTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.suggestionImage = suggestionImage;
    this.suggestionTags = suggestionTags;
    this.suggestionTitle = suggestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggestion_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionLargeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported. If both suggestionTags and suggestionTitle
    // are absent, id still holds R.id.suggestionTags when the break happens, so only that one is
    // named.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // The separator view found above becomes the root of its own nested binding.
      GraySeparatorLineBinding binding_separator = GraySeparatorLineBinding.bind(separator);

      id = R.id.suggestionImage;
      ImageView suggestionImage = ViewBindings.findChildViewById(rootView, id);
      if (suggestionImage == null) {
        break missingId;
      }

      id = R.id.suggestionTags;
      TextView suggestionTags = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTags == null) {
        break missingId;
      }

      id = R.id.suggestionTitle;
      TextView suggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSuggestionLargeBinding((LinearLayout) rootView, binding_separator,
          suggestionImage, suggestionTags, suggestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
