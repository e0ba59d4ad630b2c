/*
 * Gives typed access to the separator layout. Its root is the only view, so binding never fails
 * for a missing child and accepts a root of any View type.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lv.app1188.app.a1188.R;

/**
 * Binds gray_separator_line, a single line view with no children.
 */
public final class GraySeparatorLineBinding implements ViewBinding {
  /**
   * The root is kept as a plain View, so no cast is made and bind cannot throw ClassCastException.
   */
  @NonNull
  private final View rootView;

  private GraySeparatorLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GraySeparatorLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraySeparatorLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.gray_separator_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraySeparatorLineBinding bind(@NonNull View rootView) {
    // No lookups are made; the root is stored exactly as given.
    return new GraySeparatorLineBinding(rootView);
  }
}
