/*
 * Binds the catalog map tab layout, a ConstraintLayout that holds two nested bindings, one for a
 * map view and one for a progress view. The inflate overloads end in bind, which finds the map
 * host view first, builds its binding, then does the same for the progress view. It throws, naming
 * the first id it could not find.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class FragmentCatalogTabMapBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MapViewBinding mapView;
    public final ProgressDialogBinding progressBar;

    private FragmentCatalogTabMapBinding(ConstraintLayout rootView, MapViewBinding mapView,
                                         ProgressDialogBinding progressBar) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.progressBar = progressBar;
    }

    public static FragmentCatalogTabMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCatalogTabMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to the parent only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_catalog_tab__map, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentCatalogTabMapBinding bind(View rootView) {
        int id = R.id.mapView;
        View mapViewView = ViewBindings.findChildViewById(rootView, id);
        if (mapViewView != null) {
            // The map binding is created before the progress lookup. If progressBar is then
            // absent, this binding is discarded and the exception below is thrown.
            MapViewBinding mapView = MapViewBinding.bind(mapViewView);
            id = R.id.progressBar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView != null) {
                ProgressDialogBinding progressBar = ProgressDialogBinding.bind(progressBarView);
                // The root is cast last, so a root of another type fails with ClassCastException
                // only after both children were found.
                return new FragmentCatalogTabMapBinding((ConstraintLayout) rootView, mapView, progressBar);
            }
        }
        // id holds R.id.mapView or R.id.progressBar, whichever lookup failed, and getResourceName
        // turns it into a full resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
