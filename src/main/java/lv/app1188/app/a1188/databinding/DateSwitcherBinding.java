/*
 * Binds the date switcher layout, a LinearLayout holding previous and next buttons and a date
 * label, to typed references for all three. Both inflate overloads end in bind, which checks
 * btnNext, btnPrevious and txtDate in that order and throws on the first one absent.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lv.app1188.app.a1188.R;

public final class DateSwitcherBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnNext;
    public final Button btnPrevious;
    public final TextView txtDate;

    private DateSwitcherBinding(LinearLayout rootView, Button btnNext, Button btnPrevious,
                                TextView txtDate) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.txtDate = txtDate;
    }

    public static DateSwitcherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DateSwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. The view is added to the parent only when
        // attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.date_switcher, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DateSwitcherBinding bind(View rootView) {
        int id = R.id.btnNext;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext != null) {
            id = R.id.btnPrevious;
            Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious != null) {
                id = R.id.txtDate;
                TextView txtDate = ViewBindings.findChildViewById(rootView, id);
                if (txtDate != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type fails here with ClassCastException after the lookups have
                    // succeeded.
                    return new DateSwitcherBinding((LinearLayout) rootView, btnNext, btnPrevious, txtDate);
                }
            }
        }
        // id still holds the lookup that failed. For example, it is R.id.btnPrevious when only the
        // next button exists, and getResourceName expands it into the resource's full name for the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
