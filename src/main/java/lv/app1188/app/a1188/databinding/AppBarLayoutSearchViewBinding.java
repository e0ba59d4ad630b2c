/*
 * Wraps the inflated search app bar layout in typed references to its collapsing toolbar, its
 * toolbar and a nested top bar binding, so callers reach those views without repeated lookups.
 * Both inflate overloads build the view tree and hand it to bind, which also accepts a root
 * inflated elsewhere. bind resolves the children in a fixed order and either returns a fully set
 * binding or throws, naming the first id it could not find.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import lv.app1188.app.a1188.R;

public final class AppBarLayoutSearchViewBinding implements ViewBinding {
    private final AppBarLayout rootView;

    public final AppBarLayout appbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar myToolbar;
    public final TopbarSearchViewBinding topBar;

    /**
     * bind passes the same AppBarLayout as both rootView and appbar, so getRoot and the appbar
     * field refer to one view.
     */
    private AppBarLayoutSearchViewBinding(AppBarLayout rootView, AppBarLayout appbar,
                                          CollapsingToolbarLayout collapsingToolbar, Toolbar myToolbar,
                                          TopbarSearchViewBinding topBar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.myToolbar = myToolbar;
        this.topBar = topBar;
    }

    public static AppBarLayoutSearchViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarLayoutSearchViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view itself, so the returned root is
        // the inflated layout and not the parent. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.app_bar_layout_search_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AppBarLayoutSearchViewBinding bind(View rootView) {
        AppBarLayout appbar = (AppBarLayout) rootView;
        int id = R.id.collapsing_toolbar;
        CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
        if (collapsingToolbar != null) {
            id = R.id.my_toolbar;
            Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar != null) {
                id = R.id.topBar;
                View topBarView = ViewBindings.findChildViewById(rootView, id);
                if (topBarView != null) {
                    TopbarSearchViewBinding topBar = TopbarSearchViewBinding.bind(topBarView);
                    return new AppBarLayoutSearchViewBinding(appbar, appbar, collapsingToolbar, myToolbar, topBar);
                }
            }
        }
        // id keeps the last id that was looked up, so the message names the first absent view. For
        // example, it ends in id/my_toolbar when the collapsing toolbar exists but the toolbar
        // does not.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }
}
