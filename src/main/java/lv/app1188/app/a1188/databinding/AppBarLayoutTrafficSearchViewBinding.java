/*
 * Binds the traffic search app bar layout, which exposes no child views. bind only casts the root
 * to AppBarLayout and stores it twice, as the root and as the appbar field, and both inflate
 * overloads end in bind.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import lv.app1188.app.a1188.R;

public final class AppBarLayoutTrafficSearchViewBinding implements ViewBinding {
    private final AppBarLayout rootView;

    public final AppBarLayout appbar;

    private AppBarLayoutTrafficSearchViewBinding(AppBarLayout rootView, AppBarLayout appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
    }

    public static AppBarLayoutTrafficSearchViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarLayoutTrafficSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_layout_traffic_search_view, parent, false);
        // The inflater is told not to attach, so a parent only lends layout parameters unless
        // attachToParent asks for the explicit addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AppBarLayoutTrafficSearchViewBinding bind(View rootView) {
        // A null root is rejected with the parameter name. A non-null root of any other type fails
        // at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppBarLayout appbar = (AppBarLayout) rootView;
        return new AppBarLayoutTrafficSearchViewBinding(appbar, appbar);
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
