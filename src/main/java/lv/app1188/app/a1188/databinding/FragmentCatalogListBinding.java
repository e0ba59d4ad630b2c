/*
 * Binds the catalog list fragment layout, a ConstraintLayout holding an ad view, a categories
 * RecyclerView, a fragment container and a nested progress binding. The inflate overloads build
 * the tree and call bind, which checks those four ids in order and wraps the progress view in its
 * own binding. It either returns a binding with every field set or throws, naming the first id not
 * found.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import lv.app1188.app.a1188.R;

public final class FragmentCatalogListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The ad view is a required child, so a layout without an adManagerAdView id makes bind throw
     * before any other lookup.
     */
    public final AdManagerAdView adManagerAdView;
    public final RecyclerView categoriesList;
    public final FrameLayout fragmentContainer;
    public final ProgressDialogBinding progressBar;

    private FragmentCatalogListBinding(ConstraintLayout rootView, AdManagerAdView adManagerAdView,
                                       RecyclerView categoriesList, FrameLayout fragmentContainer, ProgressDialogBinding progressBar) {
        this.rootView = rootView;
        this.adManagerAdView = adManagerAdView;
        this.categoriesList = categoriesList;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
    }

    public static FragmentCatalogListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCatalogListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, so bind always receives the fragment's own root.
        // Attaching happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_catalog_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentCatalogListBinding bind(View rootView) {
        int id = R.id.adManagerAdView;
        AdManagerAdView adManagerAdView = ViewBindings.findChildViewById(rootView, id);
        if (adManagerAdView != null) {
            id = R.id.categoriesList;
            RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
            if (categoriesList != null) {
                id = R.id.fragment_container;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = R.id.progressBar;
                    View progressBarView = ViewBindings.findChildViewById(rootView, id);
                    if (progressBarView != null) {
                        // The progress view is found by id and then handed to
                        // ProgressDialogBinding.bind, so its inner views are reached through the
                        // progressBar field.
                        ProgressDialogBinding progressBar = ProgressDialogBinding.bind(progressBarView);
                        // The root is cast only after every child is found. A root that is not a
                        // ConstraintLayout fails here with ClassCastException.
                        return new FragmentCatalogListBinding((ConstraintLayout) rootView, adManagerAdView, categoriesList,
                                fragmentContainer, progressBar);
                    }
                }
            }
        }
        // Because id is reassigned before each lookup, a layout with the ad view and list but no
        // fragment_container reports that id here.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
