/*
 * Binds the item_city_transport_picker layout, exposing its spinner child under a RelativeLayout
 * root. inflate builds the tree and passes it to bind, which either finds the spinner and
 * constructs the binding or throws. A returned binding therefore always holds a spinner.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ItemCityTransportPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner citySpinner;

  private ItemCityTransportPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner citySpinner) {
    this.rootView = rootView;
    this.citySpinner = citySpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityTransportPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityTransportPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, which makes it return the inflated root itself rather
    // than parent, and that root is what bind needs. Attachment is left to the flag check below.
    View root = inflater.inflate(R.layout.item_city_transport_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityTransportPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.citySpinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      // A spinner found under a root that is not a RelativeLayout still fails, with
      // ClassCastException at this cast.
      return new ItemCityTransportPickerBinding((RelativeLayout) rootView, citySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
