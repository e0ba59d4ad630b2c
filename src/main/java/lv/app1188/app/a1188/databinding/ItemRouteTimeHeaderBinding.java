/*
 * Binds the item_route_time_header layout: a RelativeLayout root with subtitle and title text
 * views and a transport type icon. bind is the single place where children are resolved, and it
 * checks subtitle, title and icon in turn. The first one absent ends the lookup with a
 * NullPointerException carrying its resource name. inflate feeds a freshly built tree into bind,
 * attaching it to parent only on request.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemRouteTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other children, set once and never null for any binding returned by bind.
   */
  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView transportTypeIcon;

  private ItemRouteTimeHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageView transportTypeIcon) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.transportTypeIcon = transportTypeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. Passing true would make the
    // inflater return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_route_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteTimeHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // R.id.titleTextView is also used by other layouts, but the lookup only searches under this
      // rootView.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transportTypeIcon;
      ImageView transportTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeIcon == null) {
        break missingId;
      }

      return new ItemRouteTimeHeaderBinding((RelativeLayout) rootView, subtitleTextView,
          titleTextView, transportTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
