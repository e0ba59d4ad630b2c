package lv.app1188.app.a1188.utils.custom.animation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.utils.animation.springylib.springyRecyclerView.SpringyAdapterAnimationType
import lv.app1188.app.a1188.utils.animation.springylib.springyRecyclerView.SpringyAdapterAnimator

class AnimationHelpers {

    companion object {
        /**
         * Builds a new animator for every call and sets the item view to slide in from the bottom.
         * Tension and friction are then added as its spring config.
         */
        fun addAnimation(recyclerView: RecyclerView, itemView: View, tension: Int, friction: Int) {
            val springyAdapterAnimator = SpringyAdapterAnimator(recyclerView)
            springyAdapterAnimator.onSpringItemCreate(itemView)
            springyAdapterAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM)
            springyAdapterAnimator.addConfig(tension, friction)
        }

    }
}
