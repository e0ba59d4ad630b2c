/*
 * Binds the route map fragment layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. Both inflate overloads route through bind, which rejects null and casts the
 * root.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import lv.app1188.app.a1188.R;

public final class FragmentRouteMapBinding implements ViewBinding {
    private final LinearLayout rootView;

    private FragmentRouteMapBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentRouteMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRouteMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards only on request, so bind always
        // receives this layout's own root.
        View root = inflater.inflate(R.layout.fragment_route_map, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentRouteMapBinding bind(View rootView) {
        // Null is rejected with the parameter name. Any non-null root that is not a LinearLayout
        // fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentRouteMapBinding((LinearLayout) rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
