package lv.app1188.app.a1188.utils.genericadapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of items of type T, each bound by a holder of type VH that reports to a listener of type L.
 */
abstract class GenericRecyclerViewAdapter<T, L, VH : BaseViewHolder<T, L>>(
    val context: Context,
    var listener: L?
) : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = ArrayList()

    fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addAll(items: List<T>) {
        val start = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun remove(item: T) {
        val position = items.indexOf(item)
        if (position < 0) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBind(items[position])
    }
}
