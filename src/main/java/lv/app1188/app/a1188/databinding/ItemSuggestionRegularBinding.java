/*
 * Wraps the item_suggestion_regular layout: a LinearLayout root holding an image, a tags text and
 * a title text. Both inflate overloads inflate the layout and pass it to bind. bind looks the
 * three children up in turn and throws a NullPointerException naming the first missing one.
 * Otherwise it builds the binding from the root and all three views.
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

public final class ItemSuggestionRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView suggestionImage;

  @NonNull
  public final TextView suggestionTags;

  @NonNull
  public final TextView suggestionTitle;

  private ItemSuggestionRegularBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView suggestionImage, @NonNull TextView suggestionTags,
      @NonNull TextView suggestionTitle) {
    this.rootView = rootView;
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
  public static ItemSuggestionRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout parameters for the root, while false
    // leaves attaching to the explicit addView below. That means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_suggestion_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionRegularBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below lands after this block, where id still holds the ID just
    // searched. For example, it holds R.id.suggestionImage if the image is absent.
    missingId: {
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

      return new ItemSuggestionRegularBinding((LinearLayout) rootView, suggestionImage,
          suggestionTags, suggestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
