/*
 * Binds the item_city_transport_item layout, a RelativeLayout root with two text views for route
 * number and title. Callers create a binding through inflate or bind and then read the two public
 * fields. Each field is set once in the private constructor and is never null, since bind refuses
 * to build a binding when either child is absent.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemCityTransportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView routeNumberTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemCityTransportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView routeNumberTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.routeNumberTextView = routeNumberTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityTransportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityTransportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_transport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityTransportItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.routeNumberTextView;
      TextView routeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (routeNumberTextView == null) {
        break missingId;
      }

      // Lookups run in field order, so when both children are absent the exception names
      // routeNumberTextView, the first one checked.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemCityTransportItemBinding((RelativeLayout) rootView, routeNumberTextView,
          titleTextView);
    }
    // getResourceName gives the full package:type/entry form, so for a missing title the message
    // ends in :id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
