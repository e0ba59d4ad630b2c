/*
 * Callback pair notified when a spring animation starts and when it stops.
 */
package lv.app1188.app.a1188.utils.animation.springylib;

public interface SpringyListener {

    void onSpringStart();
    void onSpringStop();
}
