/*
 * Binds the item_suggestion_details_image layout: a LinearLayout root holding a main image view
 * plus date and title text views. bind looks the three up in the order image, date, title and
 * builds the binding only when all exist, naming the first absent one in the thrown
 * NullPointerException. Both inflate overloads return through bind, and bind can also wrap a tree
 * that was inflated elsewhere.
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

public final class ItemSuggestionDetailsImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; no image is loaded here.
   */
  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextView suggestionDateTextView;

  @NonNull
  public final TextView suggestionTitleTextView;

  private ItemSuggestionDetailsImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainImageView, @NonNull TextView suggestionDateTextView,
      @NonNull TextView suggestionTitleTextView) {
    this.rootView = rootView;
    this.mainImageView = mainImageView;
    this.suggestionDateTextView = suggestionDateTextView;
    this.suggestionTitleTextView = suggestionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the returned view, and hence the one
    // bound, is the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_suggestion_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionDetailsImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      // Example: with the image present but the date view absent, the break leaves id at
      // R.id.suggestionDateTextView, and the title is never looked up.
      id = R.id.suggestionDateTextView;
      TextView suggestionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionDateTextView == null) {
        break missingId;
      }

      id = R.id.suggestionTitleTextView;
      TextView suggestionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitleTextView == null) {
        break missingId;
      }

      return new ItemSuggestionDetailsImageBinding((LinearLayout) rootView, mainImageView,
          suggestionDateTextView, suggestionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
