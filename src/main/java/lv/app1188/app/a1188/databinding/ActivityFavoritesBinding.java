/*
 * Pairs the favourites screen's LinearLayout root with its list view. The list is checked to exist
 * at bind time, so callers can use favoritesList without null checks. Both inflate overloads end
 * in bind, which is the only place the lookup happens.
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
 * Binds activity_favorites: the toolbar over the favourites list.
 */
public final class ActivityFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favoritesList;

  private ActivityFavoritesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView favoritesList) {
    this.rootView = rootView;
    this.favoritesList = favoritesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. A null parent works when attachToParent is
    // false, but throws NullPointerException at addView when it is true.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // The exception names the first view that is missing.
    int id;
    missingId: {
      id = R.id.favoritesList;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // the list cannot be the layout's root view.
      RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityFavoritesBinding((LinearLayout) rootView, favoritesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
