/*
 * Wraps Glide to load images into views from a resource or a URL, optionally with rounded corners,
 * and converts dp to pixels for that radius. tintedBitmap draws a drawable in one colour into a
 * new bitmap.
 */
package lv.app1188.app.a1188.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener

object ImageUtils {

    private const val CORNER_RADIUS_DP = 8

    fun displayImageFromResource(context: Context, @DrawableRes resId: Int, imageView: ImageView) {
        Glide.with(context).load(resId).into(imageView)
    }

    fun displayImageFromUrl(context: Context, url: String, imageView: ImageView, placeholder: Drawable?, listener: RequestListener<Drawable>?) {
        Glide.with(context).load(url).placeholder(placeholder).listener(listener).into(imageView)
    }

    fun displayRoundCornerImageFromUrl(context: Context, url: String, imageView: ImageView, placeholder: Drawable?, listener: RequestListener<Drawable>?) {
        // CenterCrop runs first, so the corners are rounded on the cropped image that fills the
        // view.
        Glide.with(context).load(url).placeholder(placeholder)
            .transform(CenterCrop(), RoundedCorners(convertDpToPx(context, CORNER_RADIUS_DP)))
            .listener(listener).into(imageView)
    }

    /**
     * Rounds to the nearest pixel: 8 dp at density 2.75 is 22 px.
     */
    fun convertDpToPx(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)

    /** The drawable drawn in the given colour, as a bitmap of its own size. */
    fun tintedBitmap(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Bitmap {
        // mutate() gives this drawable its own state, so the tint does not reach other uses of the
        // same resource. The !! throws if the resource is missing.
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)!!).mutate()
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes))
        // The bitmap takes the drawable's intrinsic size. A drawable without one reports -1, and
        // createBitmap rejects a width or height below 1.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
