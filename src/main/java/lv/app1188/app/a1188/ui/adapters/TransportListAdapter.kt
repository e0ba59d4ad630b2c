/*
 * Builds a RecyclerView list of transport types from item_transport_type rows and reports a tapped
 * type to the OnTransportTypeSelectedListener given at construction. onCreateViewHolder inflates
 * each row, attaches an AnimationHelpers animation tied to the owning RecyclerView, and wraps the
 * row in an ItemViewHolder. onBind then fills the title and icon from resource ids carried by the
 * TransportType and sets the click handler.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.ui.Interfaces.OnTransportTypeSelectedListener
import lv.app1188.app.a1188.utils.ImageUtils
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter

class TransportListAdapter(
    context: Context,
    rw: RecyclerView,
    listener: OnTransportTypeSelectedListener<TransportType>
) : GenericRecyclerViewAdapter<TransportType, OnTransportTypeSelectedListener<TransportType>, TransportListAdapter.ItemViewHolder>(context, listener) {

    private var mRecyclerView: RecyclerView? = rw
    var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transport_type, parent, false)

        // The RecyclerView is held as nullable, so the !! relies on the constructor value still
        // being set; the animation is added once per inflated row, not on every bind.
        AnimationHelpers.addAnimation(mRecyclerView!!, view, 85, 15)
        return ItemViewHolder(view, listener!!)
    }

    inner class ItemViewHolder(
        itemView: View,
        listener: OnTransportTypeSelectedListener<TransportType>
    ) : BaseViewHolder<TransportType, OnTransportTypeSelectedListener<TransportType>>(
        itemView,
        listener
    ) {

        override lateinit var listener: OnTransportTypeSelectedListener<TransportType>

        private val mTitle: TextView
        private val mImage: ImageView

        init {
            mTitle = itemView.findViewById(R.id.title)
            mImage = itemView.findViewById(R.id.image)
        }

        override fun onBind(item: TransportType) {
            // item.title is a string resource id, resolved through the adapter's context rather
            // than used directly as text.
            mTitle.text = mContext.getString(item.title)

            // The click listener is reassigned on every bind, so a recycled row always reports the
            // item it currently shows.
            listener.run {
                itemView.setOnClickListener {
                    onTransportTypeSelected(
                        item
                    )
                }
            }
            ImageUtils.displayImageFromResource(mContext, item.icon, mImage)
        }
    }
}
