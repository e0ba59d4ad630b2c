/*
 * Shows advice results as cards: the first position uses a large layout and placeholder, and every
 * other position uses a regular one. Each holder fills in the title, the first tag and a rounded
 * image loaded from the result's medium image link, falling back to the placeholder. A tap hands
 * the advice details to the listener and reports a screen view named after the advice id. The item
 * list and listener sit in GenericRecyclerViewAdapter, and the listener is read back from it when
 * holders are created.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import lv.app1188.app.a1188.AdvicesQuery
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.fragment.AdviceDetails
import lv.app1188.app.a1188.utils.ImageUtils
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

class SuggestionsListAdapter(
    context: Context,
    recyclerView: RecyclerView,
    listener: OnEntityClickListener<AdviceDetails>
) : GenericRecyclerViewAdapter<AdvicesQuery.Result, OnEntityClickListener<AdviceDetails>, SuggestionsListAdapter.ItemViewHolder>(context, listener) {

    /**
     * Context and list are kept for inflating rows, loading drawables and attaching the row
     * animation.
     */
    var mContext: Context = context
    private var mRecyclerView: RecyclerView = recyclerView

    companion object {
        private const val TYPE_LARGE_ITEM = 1
        private const val TYPE_REGULAR_ITEM = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val placeholder: Drawable?
        val v: View
        // Only position 0 gets the large type, so exactly one large card is created at most.
        if (viewType == TYPE_LARGE_ITEM) {
            placeholder = mContext.getDrawable(R.drawable.suggestion_placeholder_large)
            v = LayoutInflater.from(mContext).inflate(R.layout.item_suggestion_large, parent, false)
        } else {
            placeholder = mContext.getDrawable(R.drawable.suggestion_placeholder_regular)
            v = LayoutInflater.from(mContext).inflate(R.layout.item_suggestion_regular, parent, false)
        }

        //show item animation
        AnimationHelpers.addAnimation(mRecyclerView, v, 85, 15)

        // Both values are asserted non-null here, so a null drawable or a null listener in the
        // base adapter throws when the holder is created.
        return ItemViewHolder(v, placeholder!!, listener!!)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_LARGE_ITEM else TYPE_REGULAR_ITEM
    }

    inner class ItemViewHolder(
        itemView: View,
        private val mPlaceholder: Drawable, listener: OnEntityClickListener<AdviceDetails>
    ) :
        BaseViewHolder<AdvicesQuery.Result, OnEntityClickListener<AdviceDetails>>(itemView, listener) {

        override lateinit var listener: OnEntityClickListener<AdviceDetails>

        private val mImageView: ImageView = itemView.findViewById(R.id.suggestionImage)
        private val mTitleTextView: TextView = itemView.findViewById(R.id.suggestionTitle)
        private val mTagsTextView: TextView = itemView.findViewById(R.id.suggestionTags)

        /**
         * Fills every field on each bind so that no text or image from a recycled card survives.
         */
        override fun onBind(item: AdvicesQuery.Result) {
            mTitleTextView.text = item.fragments().adviceDetails().title()

            if (item.fragments().adviceDetails().tags() != null &&
                !item.fragments().adviceDetails().tags()!!.isEmpty()) {
                // Only the first tag is shown, even when the advice has several.
                mTagsTextView.text = item.fragments().adviceDetails().tags()!![0].title()
            } else {
                // Cleared explicitly so that a recycled card does not keep the previous item's
                // tag.
                mTagsTextView.text = ""
            }

            // The image link gets "https:" prepended, so it is expected to start with "//".
            // Without a link, no image is loaded and the placeholder shows.
            val postLinkImage = item.fragments().adviceDetails().image()?.medium()
            if (postLinkImage != null) {
                ImageUtils.displayRoundCornerImageFromUrl(mContext, "https:" + postLinkImage, mImageView, mPlaceholder, null)
            } else {
                // Cancels any Glide load still aimed at this view before the placeholder is set,
                // so an earlier item's image cannot arrive and replace it.
                Glide.with(mContext).clear(mImageView)
                mImageView.setImageDrawable(mPlaceholder)
            }

            // Set listeners
            itemView.setOnClickListener {
                listener.onItemClicked(item.fragments().adviceDetails())

                // The report is sent after the listener has been called, with the advice id
                // appended to the fixed prefix.
                AnalyticsHelper.reportScreenView(
                    "Advice: " + item.fragments().adviceDetails().id()
                )
            }
        }

    }
}
