/*
 * Wraps the item_ad_view layout, whose root is a ConstraintLayout, and holds its ad view child as
 * a final field. Either inflate overload builds the view tree and hands it to bind. bind looks the
 * child up by ID and either returns a binding or throws. bind may also be called directly on a
 * tree inflated elsewhere.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import lv.app1188.app.a1188.R;

public final class ItemAdViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdManagerAdView adManagerAdView;

  private ItemAdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdManagerAdView adManagerAdView) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view. The optional addView below does the adding, and a true flag with a null parent fails
    // there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which the exception below names.
    int id;
    missingId: {
      id = R.id.adManagerAdView;
      AdManagerAdView adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new ItemAdViewBinding((ConstraintLayout) rootView, adManagerAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
