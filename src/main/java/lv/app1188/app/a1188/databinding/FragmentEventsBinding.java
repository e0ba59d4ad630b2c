/*
 * Binds the events fragment layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. Both inflate overloads end in bind, which rejects null and casts the
 * root.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lv.app1188.app.a1188.R;

public final class FragmentEventsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private FragmentEventsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentEventsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEventsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The view is added with addView only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_events, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentEventsBinding bind(View rootView) {
        // With no child lookups to fail, the null check is the only guard. A non-null root of
        // another type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentEventsBinding((ConstraintLayout) rootView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
