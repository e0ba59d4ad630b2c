/*
 * Binds the item_route_stop layout: a LinearLayout root holding two plain views for the top and
 * bottom lines, plus time and title text views. bind checks all four children in the order bottom
 * line, time, title, top line before building anything, so a binding is either complete or not
 * created. The inflate overloads only produce the view tree and defer to bind.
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

public final class ItemRouteStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final View topLine;

  private ItemRouteStopBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when the caller adds the root to a container itself. Without a parent, the layout_
    // attributes on the root are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_route_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteStopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Checked last. If only topLine is absent, the three earlier finds are discarded and the
      // exception names topLine.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ItemRouteStopBinding((LinearLayout) rootView, bottomLine, timeTextView,
          titleTextView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
