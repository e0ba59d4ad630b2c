/*
 * Binds the item_route_stop_header layout, giving access to a title spinner and a transport type
 * icon under a RelativeLayout root. Callers either inflate a fresh tree, optionally adding it to a
 * parent, or bind an existing one. Both routes end in bind, which resolves the two children by ID
 * and throws NullPointerException naming the first absent one.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemRouteStopHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner titleSpinner;

  @NonNull
  public final ImageView transportTypeIcon;

  private ItemRouteStopHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner titleSpinner, @NonNull ImageView transportTypeIcon) {
    this.rootView = rootView;
    this.titleSpinner = titleSpinner;
    this.transportTypeIcon = transportTypeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteStopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteStopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_stop_header, parent, false);
    // addView runs after inflation, so the root is attached with the parameters built from parent.
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteStopHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.titleSpinner;
      Spinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      // Reached only when titleSpinner was found. id now points at the icon, so a failure here
      // reports transportTypeIcon.
      id = R.id.transportTypeIcon;
      ImageView transportTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeIcon == null) {
        break missingId;
      }

      return new ItemRouteStopHeaderBinding((RelativeLayout) rootView, titleSpinner,
          transportTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
