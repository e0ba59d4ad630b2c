/*
 * Binds a layout whose root is itself the map. The same MapView object is exposed through both
 * getRoot and the map field, so there is nothing to search for.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;

import lv.app1188.app.a1188.R;

/**
 * Binds map_view, whose root is the MapView itself.
 */
public final class MapViewBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  @NonNull
  public final MapView map;

  /**
   * When built by bind, both arguments are the very same instance.
   */
  private MapViewBinding(@NonNull MapView rootView, @NonNull MapView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // The root is cast straight to MapView with no id lookup. A root of any other type throws
    // ClassCastException instead of the missing-view NullPointerException the other bindings use.
    MapView map = (MapView) rootView;
    return new MapViewBinding(map, map);
  }
}
