// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served here): an ImageView that
// zooms by pinch or double tap, from 1 up to mediumScale and maximumScale. Like the library it
// requires 1 < mediumScale < maximumScale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike the library, which zooms and pans the drawable through the image matrix, this stub scales
 * the whole view about the touch point, so there is no panning.
 */
public class PhotoView extends AppCompatImageView {
    private float mediumScale = 1.75f, maximumScale = 3f;
    private final ScaleGestureDetector pinch;
    private final GestureDetector taps;

    public PhotoView(Context context) { this(context, null); }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override public boolean onScale(ScaleGestureDetector d) {
                zoomTo(getScaleX() * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDoubleTap(MotionEvent e) {
                float s = getScaleX();
                zoomTo(s < mediumScale ? mediumScale : s < maximumScale ? maximumScale : 1f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getMediumScale() { return mediumScale; }

    public void setMediumScale(float scale) {
        if (scale <= 1f || scale >= maximumScale) throw new IllegalArgumentException("needs 1 < medium < maximum");
        mediumScale = scale;
    }

    public float getMaximumScale() { return maximumScale; }

    public void setMaximumScale(float scale) {
        if (scale <= mediumScale) throw new IllegalArgumentException("needs medium < maximum");
        maximumScale = scale;
    }

    /** Scales the view about a point of it, kept between 1 and maximumScale. */
    public void zoomTo(float scale, float focusX, float focusY) {
        // The floor is fixed at 1 here, while the library's minimum scale can be set.
        float s = Math.max(1f, Math.min(maximumScale, scale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(s);
        setScaleY(s);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        taps.onTouchEvent(event);
        return true;
    }
}
