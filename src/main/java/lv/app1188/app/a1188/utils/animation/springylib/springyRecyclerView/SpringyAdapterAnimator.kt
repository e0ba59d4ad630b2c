/*
 * Gives each item view a spring animation the first time it attaches to a window.
 * onSpringItemCreate registers a one-shot attach listener. springIn then animates the view from
 * just off-screen, or from zero scale, to its resting place, using the current stiffness and
 * damping. Type and spring settings are read when the spring starts, so changes made before an
 * item attaches still apply to it.
 */
package lv.app1188.app.a1188.utils.animation.springylib.springyRecyclerView

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

/**
 * Springs a RecyclerView's item views into place when they are first attached.
 */
class SpringyAdapterAnimator(private val recyclerView: RecyclerView) {

    private var animationType = SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM
    private var stiffness = SpringForce.STIFFNESS_LOW
    private var dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY

    fun setSpringAnimationType(type: SpringyAdapterAnimationType) {
        animationType = type
    }

    /** A spring with the given tension and friction (the damping ratio follows from both). */
    fun addConfig(tension: Int, friction: Int) {
        stiffness = tension.toFloat()
        // Treats the spring as having unit mass, so the damping ratio is friction / (2 *
        // sqrt(tension)). Tension 100 and friction 10 give 10 / 20 = 0.5. SpringForce rejects a
        // stiffness of zero or less.
        dampingRatio = friction / (2 * sqrt(tension.toFloat()))
    }

    fun onSpringItemCreate(itemView: View) {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removed on the first attach, so a view that is detached and attached again when
                // recycled does not spring a second time.
                view.removeOnAttachStateChangeListener(this)
                springIn(view)
            }

            override fun onViewDetachedFromWindow(view: View) {}
        })
    }

    private fun springIn(view: View) {
        when (animationType) {
            // The item starts one full list height below its place and settles at zero offset.
            SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM -> spring(view, DynamicAnimation.TRANSLATION_Y, recyclerView.height.toFloat(), 0f)
            SpringyAdapterAnimationType.SLIDE_FROM_RIGHT -> spring(view, DynamicAnimation.TRANSLATION_X, recyclerView.width.toFloat(), 0f)
            SpringyAdapterAnimationType.SLIDE_FROM_LEFT -> spring(view, DynamicAnimation.TRANSLATION_X, -recyclerView.width.toFloat(), 0f)
            SpringyAdapterAnimationType.SCALE -> {
                spring(view, DynamicAnimation.SCALE_X, 0f, 1f)
                spring(view, DynamicAnimation.SCALE_Y, 0f, 1f)
            }
        }
    }

    private fun spring(view: View, property: DynamicAnimation.ViewProperty, start: Float, end: Float) {
        val animation = SpringAnimation(view, property, end)
        animation.spring.stiffness = stiffness
        animation.spring.dampingRatio = dampingRatio
        // The start value must be set before start(), or the spring begins from the view's current
        // value.
        animation.setStartValue(start).start()
    }
}
