/*
 * Draws up to four circles around one map position and grows each from zero to 2000 meters while
 * its fill fades, repeating until stopped. The settings stay in fields and are read only when
 * startRippleMapAnimation builds the circles and animators. Each start first removes whatever an
 * earlier start left on the map.
 */
package lv.app1188.app.a1188.utils.googleMap

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng

/**
 * Rings that grow from a point on the map and fade out, over and over, until stopped. The with*
 * settings take effect at the next start.
 */
class MapRipple(private val map: GoogleMap, private val position: LatLng, private val context: Context) {

    private var numberOfRipples = 1
    private var fillColor = Color.TRANSPARENT
    private var strokeWidth = 10
    private var durationMs = 12000L
    private val radiusMeters = 2000.0
    private val animators = mutableListOf<ValueAnimator>()
    private val circles = mutableListOf<Circle>()

    /**
     * Counts outside 1 to 4 are clamped, so 0 becomes 1 and 7 becomes 4.
     */
    fun withNumberOfRipples(count: Int) = apply { numberOfRipples = count.coerceIn(1, 4) }

    fun withFillColor(color: Int) = apply { fillColor = color }

    fun withStrokewidth(width: Int) = apply { strokeWidth = width }

    fun withRippleDuration(durationMs: Long) = apply { this.durationMs = durationMs }

    fun startRippleMapAnimation() {
        stopRippleMapAnimation()
        // The width is in dp, so at density 2 the default 10 becomes 20 pixels.
        val stroke = strokeWidth * context.resources.displayMetrics.density
        for (i in 0 until numberOfRipples) {
            val circle = map.addCircle(CircleOptions().center(position).radius(0.0)
                .fillColor(fillColor).strokeColor(fillColor).strokeWidth(stroke))
            circles.add(circle)
            animators.add(ValueAnimator.ofFloat(0f, 1f).apply {
                duration = durationMs
                // Spreads the rings evenly over one cycle: with 12000 ms and 3 ripples they start
                // at 0, 4000 and 8000 ms.
                startDelay = durationMs * i / numberOfRipples
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val f = it.animatedValue as Float
                    circle.radius = radiusMeters * f
                    // Alpha falls as the radius grows: a fill alpha of 200 is 100 at half radius
                    // and 0 at full radius.
                    circle.fillColor = ColorUtils.setAlphaComponent(fillColor, ((1 - f) * Color.alpha(fillColor)).toInt())
                }
                start()
            })
        }
    }

    fun stopRippleMapAnimation() {
        animators.forEach { it.cancel() }
        animators.clear()
        circles.forEach { it.remove() }
        circles.clear()
    }
}
