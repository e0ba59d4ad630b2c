/*
 * Binds the item_suggestion_details_info_page layout: a LinearLayout root with address, company
 * and title text views. bind resolves the three in that order and throws on the first one absent,
 * so any binding it returns has all three fields set. The private constructor only stores them.
 * inflate builds the tree, adds it to parent when asked, and hands the root to bind.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemSuggestionDetailsInfoPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three text fields are final and filled once by bind; callers change their content, not the
   * references.
   */
  @NonNull
  public final TextView infoPageAddressTextView;

  @NonNull
  public final TextView infoPageCompanyTextView;

  @NonNull
  public final TextView infoPageTitleTextView;

  private ItemSuggestionDetailsInfoPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoPageAddressTextView, @NonNull TextView infoPageCompanyTextView,
      @NonNull TextView infoPageTitleTextView) {
    this.rootView = rootView;
    this.infoPageAddressTextView = infoPageAddressTextView;
    this.infoPageCompanyTextView = infoPageCompanyTextView;
    this.infoPageTitleTextView = infoPageTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionDetailsInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not in any hierarchy, so the caller must add getRoot() somewhere before
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionDetailsInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggestion_details_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionDetailsInfoPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.infoPageAddressTextView;
      TextView infoPageAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoPageAddressTextView == null) {
        break missingId;
      }

      id = R.id.infoPageCompanyTextView;
      TextView infoPageCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoPageCompanyTextView == null) {
        break missingId;
      }

      // Checked last: with address and company found but title absent, the message names
      // infoPageTitleTextView.
      id = R.id.infoPageTitleTextView;
      TextView infoPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoPageTitleTextView == null) {
        break missingId;
      }

      return new ItemSuggestionDetailsInfoPageBinding((LinearLayout) rootView,
          infoPageAddressTextView, infoPageCompanyTextView, infoPageTitleTextView);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so the message is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
