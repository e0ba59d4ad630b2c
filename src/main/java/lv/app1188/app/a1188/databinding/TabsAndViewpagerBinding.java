/*
 * Binds a LinearLayout that holds a tab strip and a pager, both required. bind finds the
 * TabLayout, then the CustomViewPager, and constructs the binding only when both are present.
 * inflate builds the tree and hands its root to bind.
 */
package lv.app1188.app.a1188.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import lv.app1188.app.a1188.R;
import lv.app1188.app.a1188.utils.CustomViewPager;

/**
 * Binds tabs_and_viewpager: the tab strip and the pager it follows.
 */
public final class TabsAndViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsMain;

  /**
   * CustomViewPager comes from this app's utils package; bind only needs the found view to be of
   * that class.
   */
  @NonNull
  public final CustomViewPager viewpagerMain;

  private TabsAndViewpagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabsMain,
      @NonNull CustomViewPager viewpagerMain) {
    this.rootView = rootView;
    this.tabsMain = tabsMain;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsAndViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsAndViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tabs_and_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsAndViewpagerBinding bind(@NonNull View rootView) {
    // The exception names the first view that is missing.
    int id;
    missingId: {
      // The layout ids use underscores (tabs_main, viewpager_main) while the fields are
      // camel-case. Only the ids in R.id must match the layout.
      id = R.id.tabs_main;
      TabLayout tabsMain = ViewBindings.findChildViewById(rootView, id);
      if (tabsMain == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      // If the tabs are found but the pager is missing, id now holds viewpager_main, so the
      // message names it.
      CustomViewPager viewpagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new TabsAndViewpagerBinding((LinearLayout) rootView, tabsMain, viewpagerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
