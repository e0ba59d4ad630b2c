package lv.app1188.app.a1188.utils.genericadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holders override listener with a lateinit property; it is set here, through that override.
 */
abstract class BaseViewHolder<T, L>(itemView: View, listener: L) : RecyclerView.ViewHolder(itemView) {

    abstract var listener: L

    init {
        this.listener = listener
    }

    abstract fun onBind(item: T)
}
