/*
 * Binds the search fragment's layout: a LinearLayout root holding an app bar section and a list.
 * bind finds the app bar view, wraps it in its own AppBarLayoutSearchViewBinding, then finds
 * categoriesList. It builds the binding only after both steps succeed. inflate builds the tree and
 * passes it to bind.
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
 * Binds fragment_search_view: the search app bar over the suggestion list.
 */
public final class FragmentSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested binding is built from the view found under id appBarLayout; its fields come from
   * that class's own bind.
   */
  @NonNull
  public final AppBarLayoutSearchViewBinding appBarLayout;

  @NonNull
  public final RecyclerView categoriesList;

  private FragmentSearchViewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayoutSearchViewBinding appBarLayout, @NonNull RecyclerView categoriesList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoriesList = categoriesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchViewBinding bind(@NonNull View rootView) {
    // The exception names the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutView == null) {
        break missingId;
      }
      // The nested binding is made before categoriesList is searched for. Anything it throws
      // therefore comes ahead of this layout's own missing-view check.
      AppBarLayoutSearchViewBinding appBarLayout = AppBarLayoutSearchViewBinding.bind(appBarLayoutView);

      id = R.id.categoriesList;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSearchViewBinding((LinearLayout) rootView, appBarLayout, categoriesList);
    }
    // If the app bar is present but the list is not, id holds categoriesList at this point, and
    // that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
