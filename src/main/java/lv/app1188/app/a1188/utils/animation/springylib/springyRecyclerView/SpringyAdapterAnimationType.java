/*
 * Lists the entry animations available for items in a springy RecyclerView adapter.
 */
package lv.app1188.app.a1188.utils.animation.springylib.springyRecyclerView;

public enum SpringyAdapterAnimationType {
    SLIDE_FROM_BOTTOM,
    SLIDE_FROM_RIGHT,
    SLIDE_FROM_LEFT,
    SCALE
}
