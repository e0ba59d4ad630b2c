/*
 * Binds the extra option view, a LinearLayout with one text view and four item containers, giving
 * callers typed references to all five. The inflate overloads funnel into bind, which checks the
 * ids in a fixed order and throws on the first absent one. Other bindings also use bind directly
 * on a view found inside their own layout, as CompanyProfileRowBinding does for its options child.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class ExtraOptionViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView catalogFavoriteButtontext;
    public final LinearLayout item1;
    public final LinearLayout item2;
    public final LinearLayout item3;
    public final LinearLayout item4;

    private ExtraOptionViewBinding(LinearLayout rootView, TextView catalogFavoriteButtontext,
                                   LinearLayout item1, LinearLayout item2, LinearLayout item3, LinearLayout item4) {
        this.rootView = rootView;
        this.catalogFavoriteButtontext = catalogFavoriteButtontext;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
    }

    public static ExtraOptionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExtraOptionViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when attachToParent is true, so
        // the root returned to bind is always this layout.
        View root = inflater.inflate(R.layout.extra_option_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ExtraOptionViewBinding bind(View rootView) {
        int id = R.id.catalog_favorite_buttontext;
        // Lookup order is the text view first and then item1 to item4, so when several views are
        // absent the message names the earliest one in this order.
        TextView catalogFavoriteButtontext = ViewBindings.findChildViewById(rootView, id);
        if (catalogFavoriteButtontext != null) {
            id = R.id.item1;
            LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 != null) {
                id = R.id.item2;
                LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
                if (item2 != null) {
                    id = R.id.item3;
                    LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
                    if (item3 != null) {
                        id = R.id.item4;
                        LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
                        if (item4 != null) {
                            // The root cast comes last, so a root that is not a LinearLayout fails
                            // with ClassCastException only after all five children were found.
                            return new ExtraOptionViewBinding((LinearLayout) rootView, catalogFavoriteButtontext,
                                    item1, item2, item3, item4);
                        }
                    }
                }
            }
        }
        // For example, a layout that has item1 and item2 but no item3 leaves id at R.id.item3, and
        // the message reports that name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
