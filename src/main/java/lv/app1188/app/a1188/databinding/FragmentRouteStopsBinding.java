/*
 * Binds the route stops fragment layout, a RelativeLayout holding one RecyclerView, so callers get
 * a typed reference to that list. Both inflate overloads pass the inflated tree to bind, which
 * looks up the single required id and throws if it is absent.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class FragmentRouteStopsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    private FragmentRouteStopsBinding(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentRouteStopsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRouteStopsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation. The explicit addView runs only when attachToParent is
        // true, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_route_stops, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentRouteStopsBinding bind(View rootView) {
        int id = R.id.recyclerView;
        // The RecyclerView is searched for under the root by id, so the root itself cannot satisfy
        // this lookup.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            // The cast happens only after the list is found, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new FragmentRouteStopsBinding((RelativeLayout) rootView, recyclerView);
        }
        // With a single lookup, id is always R.id.recyclerView here, and the message carries its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
