/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the base class and
 * reports the event as not intercepted.
 */
package lv.app1188.app.a1188.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            // On that exception the pager does not take over the gesture, so the event goes on to
            // its children.
            false
        }

    }
}
