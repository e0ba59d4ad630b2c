/*
 * Binds a FrameLayout that holds a list with the progress overlay over it. bind first finds
 * categoriesList, then finds the overlay view and wraps it in a ProgressDialogBinding. It builds
 * the binding only when both succeed. inflate builds the tree and delegates to bind.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

/**
 * Binds rw_linear_layout_view: a list with the progress include over it.
 */
public final class RwLinearLayoutViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoriesList;

  /**
   * This nested overlay binding is reached through progressBar.getRoot(). Its type differs from
   * the plain ProgressBar that other layouts bind under the same id name.
   */
  @NonNull
  public final ProgressDialogBinding progressBar;

  private RwLinearLayoutViewBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoriesList, @NonNull ProgressDialogBinding progressBar) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RwLinearLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RwLinearLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rw_linear_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RwLinearLayoutViewBinding bind(@NonNull View rootView) {
    // The exception names the first view that is missing.
    int id;
    missingId: {
      id = R.id.categoriesList;
      // The list is searched first, so if it is missing the exception names categoriesList even
      // when the overlay is also absent.
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // Wrapping the overlay casts it to FrameLayout; a view of another type throws
      // ClassCastException here, before the binding is built.
      ProgressDialogBinding progressBar = ProgressDialogBinding.bind(progressBarView);

      // The root must be a FrameLayout; the cast fails otherwise.
      return new RwLinearLayoutViewBinding((FrameLayout) rootView, categoriesList, progressBar);
    }
    // The id variable holds the last id tried, which is categoriesList or progressBar depending on
    // where the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
