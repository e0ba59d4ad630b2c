/*
 * Binds the item_route_time_minute layout, a LinearLayout root with a single minute text view.
 * bind resolves that child or throws, and the inflate overloads only create the tree and pass it
 * on.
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

public final class ItemRouteTimeMinuteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers can set its text directly but cannot replace the reference.
   */
  @NonNull
  public final TextView minuteTextView;

  private ItemRouteTimeMinuteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView minuteTextView) {
    this.rootView = rootView;
    this.minuteTextView = minuteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteTimeMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteTimeMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, the root takes parent's layout parameters but
    // stays detached.
    View root = inflater.inflate(R.layout.item_route_time_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteTimeMinuteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.minuteTextView;
      TextView minuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (minuteTextView == null) {
        break missingId;
      }

      return new ItemRouteTimeMinuteBinding((LinearLayout) rootView, minuteTextView);
    }
    // Only reached through break, with id still holding R.id.minuteTextView, the one child this
    // layout needs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
