/*
 * Enumerates the view properties a spring animation can target: translation, rotation, scale and
 * alpha.
 */
package lv.app1188.app.a1188.utils.animation.springylib;

public enum SpringAnimationType {
    TRANSLATEX, TRANSLATEY,
    ROTATEX, ROTATEY,
    SCALEXY, SCALEX, SCALEY,
    ALPHA,
    ROTATION
}
