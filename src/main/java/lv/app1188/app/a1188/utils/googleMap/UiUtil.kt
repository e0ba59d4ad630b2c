package lv.app1188.app.a1188.utils.googleMap

import android.content.res.Resources

object UiUtil {

    /** Device pixels for a size in dp, by the screen density. */
    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}
