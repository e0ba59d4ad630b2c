/*
 * Wraps the item_transport_overview layout: a LinearLayout root holding a time text, a title text,
 * a transport image and a transport type text. Callers get it from either inflate overload, which
 * inflates the layout and hands it to bind, or by calling bind on a view they already have. bind
 * looks the four children up in a fixed order. It returns a binding holding all of them, or throws
 * a NullPointerException naming the first missing ID.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemTransportOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView transportImageView;

  @NonNull
  public final TextView transportTypeTextView;

  private ItemTransportOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeTextView, @NonNull TextView titleTextView,
      @NonNull ImageView transportImageView, @NonNull TextView transportTypeTextView) {
    this.rootView = rootView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.transportImageView = transportImageView;
    this.transportTypeTextView = transportTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that attaching, when asked for, happens once
    // through addView. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_transport_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before its lookup, so the error path below can name whichever view
    // was being searched when the break happened.
    missingId: {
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

      id = R.id.transportImageView;
      ImageView transportImageView = ViewBindings.findChildViewById(rootView, id);
      if (transportImageView == null) {
        break missingId;
      }

      id = R.id.transportTypeTextView;
      TextView transportTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transportTypeTextView == null) {
        break missingId;
      }

      return new ItemTransportOverviewBinding((LinearLayout) rootView, timeTextView, titleTextView,
          transportImageView, transportTypeTextView);
    }
    // For example, if only transportImageView is absent, the first two lookups succeed and id is
    // left at R.id.transportImageView. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
