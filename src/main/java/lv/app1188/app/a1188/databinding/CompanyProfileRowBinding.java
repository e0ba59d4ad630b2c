/*
 * Binds one company profile row, a RelativeLayout whose root doubles as companyInternalView, to
 * typed references for its labels, extra info block, image gallery and working hours list, plus
 * nested bindings for the options strip and a separator line. The inflate overloads build the tree
 * and pass it to bind. bind looks up eleven child ids one after another, creates each nested
 * binding as soon as its host view is found, and either returns a binding with every reference set
 * or throws, naming the first id it could not find.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

/**
 * The constructor is private and only bind calls it, so an instance exists only for a root in
 * which all eleven required children were found.
 */
public final class CompanyProfileRowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout companyInternalView;
    public final TextView descriptionDetailsLabel;
    public final TextView descriptionTitleLabel;
    public final LinearLayout extraInfoBlock;
    public final TextView extraInfoBlockAddress;
    public final TextView extraInfoBlockDistance;
    public final TextView extraInfoBlockTitle;
    public final RecyclerView imagegallery;
    /**
     * options and separator hold bindings of their own, built from the views found under those
     * ids, so their inner views are reached through those bindings and not through this class.
     */
    public final ExtraOptionViewBinding options;
    public final TextView photoTitle;
    public final RecyclerView rwWorkingHours;
    public final GraySeparatorLineBinding separator;

    private CompanyProfileRowBinding(RelativeLayout rootView, RelativeLayout companyInternalView,
                                     TextView descriptionDetailsLabel, TextView descriptionTitleLabel,
                                     LinearLayout extraInfoBlock, TextView extraInfoBlockAddress, TextView extraInfoBlockDistance,
                                     TextView extraInfoBlockTitle, RecyclerView imagegallery, ExtraOptionViewBinding options,
                                     TextView photoTitle, RecyclerView rwWorkingHours, GraySeparatorLineBinding separator) {
        this.rootView = rootView;
        this.companyInternalView = companyInternalView;
        this.descriptionDetailsLabel = descriptionDetailsLabel;
        this.descriptionTitleLabel = descriptionTitleLabel;
        this.extraInfoBlock = extraInfoBlock;
        this.extraInfoBlockAddress = extraInfoBlockAddress;
        this.extraInfoBlockDistance = extraInfoBlockDistance;
        this.extraInfoBlockTitle = extraInfoBlockTitle;
        this.imagegallery = imagegallery;
        this.options = options;
        this.photoTitle = photoTitle;
        this.rwWorkingHours = rwWorkingHours;
        this.separator = separator;
    }

    public static CompanyProfileRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CompanyProfileRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is kept false during inflation and done with addView afterwards, so the returned
        // root is always the row itself. Passing a null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.company_profile_row, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CompanyProfileRowBinding bind(View rootView) {
        // The root is cast and not looked up, so the row's root element must be a RelativeLayout.
        // Otherwise bind fails here with ClassCastException before any lookup.
        RelativeLayout companyInternalView = (RelativeLayout) rootView;
        int id = R.id.descriptionDetailsLabel;
        // Each lookup sits inside the previous null check, so the search stops at the first absent
        // child and later ids are never queried.
        TextView descriptionDetailsLabel = ViewBindings.findChildViewById(rootView, id);
        if (descriptionDetailsLabel != null) {
            id = R.id.descriptionTitleLabel;
            TextView descriptionTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTitleLabel != null) {
                id = R.id.extraInfoBlock;
                LinearLayout extraInfoBlock = ViewBindings.findChildViewById(rootView, id);
                if (extraInfoBlock != null) {
                    id = R.id.extraInfoBlockAddress;
                    TextView extraInfoBlockAddress = ViewBindings.findChildViewById(rootView, id);
                    if (extraInfoBlockAddress != null) {
                        id = R.id.extraInfoBlockDistance;
                        TextView extraInfoBlockDistance = ViewBindings.findChildViewById(rootView, id);
                        if (extraInfoBlockDistance != null) {
                            id = R.id.extraInfoBlockTitle;
                            TextView extraInfoBlockTitle = ViewBindings.findChildViewById(rootView, id);
                            if (extraInfoBlockTitle != null) {
                                id = R.id.imagegallery;
                                RecyclerView imagegallery = ViewBindings.findChildViewById(rootView, id);
                                if (imagegallery != null) {
                                    id = R.id.options;
                                    View optionsView = ViewBindings.findChildViewById(rootView, id);
                                    if (optionsView != null) {
                                        // The options binding is created before photoTitle is
                                        // checked. If a later lookup fails, this nested binding is
                                        // simply dropped and the exception below is thrown.
                                        ExtraOptionViewBinding options = ExtraOptionViewBinding.bind(optionsView);
                                        id = R.id.photoTitle;
                                        TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (photoTitle != null) {
                                            id = R.id.rw_working_hours;
                                            RecyclerView rwWorkingHours = ViewBindings.findChildViewById(rootView, id);
                                            if (rwWorkingHours != null) {
                                                id = R.id.separator;
                                                View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                if (separatorView != null) {
                                                    GraySeparatorLineBinding separator = GraySeparatorLineBinding.bind(separatorView);
                                                    // companyInternalView is passed twice, once as the
                                                    // root returned by getRoot and once as the public
                                                    // field.
                                                    return new CompanyProfileRowBinding(companyInternalView, companyInternalView, descriptionDetailsLabel, descriptionTitleLabel,
                                                            extraInfoBlock, extraInfoBlockAddress, extraInfoBlockDistance, extraInfoBlockTitle,
                                                            imagegallery, options, photoTitle, rwWorkingHours, separator);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is reassigned before every lookup so that it names the failing one. For example, if
        // the first ten children exist but the separator does not, id still holds R.id.separator
        // and the message carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
