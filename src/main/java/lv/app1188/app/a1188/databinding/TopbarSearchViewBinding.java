/*
 * Binds the search top bar: two text fields, a location icon and a small progress bar, all
 * required under a LinearLayout root. bind searches for them in field order, setting id before
 * each lookup. The first one missing stops the search and is named in the exception. inflate
 * builds the tree and delegates to bind.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

/**
 * Binds topbar_search_view: the "what" and "where" fields and the my-location icon with its spinner.
 */
public final class TopbarSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNavigation;

  @NonNull
  public final EditText etSearchPlace;

  @NonNull
  public final ImageView imgMyLocation;

  /**
   * This is a plain ProgressBar, unlike layouts that bind an overlay under the same id name as a
   * ProgressDialogBinding.
   */
  @NonNull
  public final ProgressBar progressBar;

  private TopbarSearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etNavigation, @NonNull EditText etSearchPlace, @NonNull ImageView imgMyLocation, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.etNavigation = etNavigation;
    this.etSearchPlace = etSearchPlace;
    this.imgMyLocation = imgMyLocation;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topbar_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarSearchViewBinding bind(@NonNull View rootView) {
    // The exception names the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: etNavigation, etSearchPlace, imgMyLocation, progressBar. A
      // later view is never searched once an earlier one is missing.
      id = R.id.etNavigation;
      EditText etNavigation = ViewBindings.findChildViewById(rootView, id);
      if (etNavigation == null) {
        break missingId;
      }

      id = R.id.etSearchPlace;
      EditText etSearchPlace = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPlace == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      // The icon must be an ImageView or a subclass; a view of another type with this id throws
      // ClassCastException rather than the missing-view message.
      ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The last lookup succeeds only if the root's subtree holds a ProgressBar with id
      // progressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TopbarSearchViewBinding((LinearLayout) rootView, etNavigation, etSearchPlace, imgMyLocation, progressBar);
    }
    // For example, with both text fields found and imgMyLocation absent, id holds
    // R.id.imgMyLocation. progressBar is never searched, and the message names imgMyLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
