/*
 * Binds the suggestions fragment: an ad banner view, the progress overlay wrapped as a
 * ProgressDialogBinding, the list and the swipe-to-refresh container, all required. bind looks
 * them up in that fixed order inside one labeled block, setting id before each lookup. The first
 * lookup that fails decides the id named in the exception, and later views are never searched.
 * inflate builds the tree and passes its root to bind.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import lv.app1188.app.a1188.R;

/**
 * Binds fragment_suggestions: the banner, the advice grid inside its swipe-to-refresh layout, and
 * the included progress overlay.
 */
public final class FragmentSuggestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the banner view from the Google Mobile Ads library. It is only located here; nothing
   * in this class loads an ad.
   */
  @NonNull
  public final AdManagerAdView adManagerAdView;

  /**
   * The field is named progressBar but typed as the overlay's binding. Use progressBar.getRoot()
   * to show or hide the overlay view.
   */
  @NonNull
  public final ProgressDialogBinding progressBar;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  private FragmentSuggestionsBinding(@NonNull FrameLayout rootView,
      @NonNull AdManagerAdView adManagerAdView, @NonNull ProgressDialogBinding progressBar,
      @NonNull RecyclerView suggestionsList, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
    this.progressBar = progressBar;
    this.suggestionsList = suggestionsList;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionsBinding bind(@NonNull View rootView) {
    // The exception names the first view that is missing.
    int id;
    missingId: {
      id = R.id.adManagerAdView;
      // These typed lookups rely on an unchecked generic return. A view with this id but a
      // different class fails with ClassCastException at the assignment, not with the missing-view
      // message.
      AdManagerAdView adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The overlay is wrapped before the next lookup. A non-FrameLayout overlay therefore throws
      // ClassCastException even if later views are also absent.
      ProgressDialogBinding binding_progressBar = ProgressDialogBinding.bind(progressBar);

      id = R.id.suggestionsList;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentSuggestionsBinding((FrameLayout) rootView, adManagerAdView,
          binding_progressBar, suggestionsList, swipeToRefresh);
    }
    // For example, with the banner and overlay present and suggestionsList absent, break leaves id
    // at R.id.suggestionsList. swipeToRefresh is never searched, and the message names
    // suggestionsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
