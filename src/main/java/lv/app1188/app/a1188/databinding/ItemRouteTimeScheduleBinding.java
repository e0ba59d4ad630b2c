/*
 * Binds the item_route_time_schedule layout: a LinearLayout root with an hour text view and a
 * nested RecyclerView. bind requires both, checking the hour text first, and returns a binding
 * only when both are found. The RecyclerView comes back as found, with no adapter or layout
 * manager set here, so the caller must supply those before it can show items.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemRouteTimeScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourTextView;

  /**
   * Typed as RecyclerView, so the view under this ID must be one, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RecyclerView secondsList;

  private ItemRouteTimeScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hourTextView, @NonNull RecyclerView secondsList) {
    this.rootView = rootView;
    this.hourTextView = hourTextView;
    this.secondsList = secondsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteTimeScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteTimeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_time_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteTimeScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.hourTextView;
      TextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      // If hourTextView was found but this list is absent, the message names secondsList.
      id = R.id.secondsList;
      RecyclerView secondsList = ViewBindings.findChildViewById(rootView, id);
      if (secondsList == null) {
        break missingId;
      }

      return new ItemRouteTimeScheduleBinding((LinearLayout) rootView, hourTextView, secondsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
