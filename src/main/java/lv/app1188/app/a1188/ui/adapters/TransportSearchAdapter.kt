/*
 * Shows transport autocomplete results in a RecyclerView and passes a tapped result to the
 * OnAutocompleteClickListener. It reuses the item_transport_type row layout from the transport
 * type list and also reads that layout's subtitle view. Rows are inflated and animated in
 * onCreateViewHolder, and onBind writes the result's title and address as plain text, sets a fixed
 * location icon and attaches the click handler.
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
import lv.app1188.app.a1188.app.server.models.TransportAutocomplete
import lv.app1188.app.a1188.ui.Interfaces.OnAutocompleteClickListener
import lv.app1188.app.a1188.utils.ImageUtils
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter

class TransportSearchAdapter(context: Context, recyclerView: RecyclerView, listener: OnAutocompleteClickListener<TransportAutocomplete>) :
    GenericRecyclerViewAdapter<TransportAutocomplete, OnAutocompleteClickListener<TransportAutocomplete>, TransportSearchAdapter.ItemViewHolder>(context, listener) {

    var mContext: Context = context
    private var mRecyclerView: RecyclerView? = recyclerView


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transport_type, parent, false)

        // This is the same animation call as the transport type list, run once per inflated row
        // against the RecyclerView given to the constructor.
        AnimationHelpers.addAnimation(mRecyclerView!!, view, 85, 15)
        return ItemViewHolder(view, listener!!)
    }

    inner class ItemViewHolder(
        itemView: View,
        listener: OnAutocompleteClickListener<TransportAutocomplete>
    ) : BaseViewHolder<TransportAutocomplete, OnAutocompleteClickListener<TransportAutocomplete>>(itemView, listener) {

        override lateinit var listener: OnAutocompleteClickListener<TransportAutocomplete>

        private val mTitle: TextView
        private val mSubtitle: TextView
        private val mImage: ImageView

        init {

            mTitle = itemView.findViewById(R.id.title)
            mImage = itemView.findViewById(R.id.image)
            mSubtitle = itemView.findViewById(R.id.subtitle)
        }

        override fun onBind(item: TransportAutocomplete) {
            // Unlike TransportType, the title and address arrive as ready text, so no resource
            // lookup is needed.
            mTitle.text = item.title
            mSubtitle.text = item.address

            // The handler is reassigned on each bind, so a recycled row reports the result it is
            // displaying now.
            listener.run {
                itemView.setOnClickListener {
                    onAutocompleteClick(item)
                }
            }
            // Every result gets the same ic_location drawable, and nothing in the item chooses the
            // icon.
            ImageUtils.displayImageFromResource(mContext, R.drawable.ic_location, mImage)
        }
    }
}
