/*
 * Binds catalog items to rows that show name, address, distance and an icon, with an optional
 * delete button for favorites. New rows play an entrance animation until the last position has
 * been bound once, and resetAnimation turns it back on for the next fill. The delete button asks
 * for confirmation, then removes the row from the "favorites" table of the local SQLite database
 * and from the adapter. Once that table is empty, it calls onLastItemDeleteListener.
 */
package lv.app1188.app.a1188.ui.adapters

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.App
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.utils.ImageUtils
import lv.app1188.app.a1188.utils.custom.SQLiteHelper
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener
import android.view.View

class CatalogSingleTabAdapter(context: Context,rw : RecyclerView,listener: OnEntityClickListener<Item>) : GenericRecyclerViewAdapter<Item, OnEntityClickListener<Item>, CatalogSingleTabAdapter.ItemViewHolder>(context,listener) {
    private var mDataSet: List<Item>? = null
    var
            mContext: Context = context
    private val mRecyclerView = rw
    /**
     * When true, every bound row shows the delete button and wires it to the favorite removal
     * flow, so set it before rows are bound.
     */
    var showFavoriteDelete = false
    var onLastItemDeleteListener: OnLastItemDeleteListener? = null
    /**
     * Set once the last position is bound, so holders created later, for example while scrolling,
     * are not animated again.
     */
    private var animationPlayed = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_categories_single_item, parent, false)

        if (!animationPlayed) {
            AnimationHelpers.addAnimation(mRecyclerView, itemView, 85, 15)
        }
        return ItemViewHolder(itemView,listener!!)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // itemCount - 1 is the last position. For example, with 12 items, binding position 11
        // stops further animations.
        if (position == itemCount - 1) {
            animationPlayed = true
        }
    }


    fun resetAnimation() {
        animationPlayed = false
    }

     inner class ItemViewHolder(itemView: View, listener: OnEntityClickListener<Item>) : BaseViewHolder<Item, OnEntityClickListener<Item>>(itemView,listener)   {

        override lateinit var listener: OnEntityClickListener<Item>

        private val mTitle: TextView = itemView.findViewById(R.id.title)
        private val mImage: ImageView = itemView.findViewById(R.id.image)
        private val mSubtitle: TextView = itemView.findViewById(R.id.subtitle)
        private val mDistance: TextView = itemView.findViewById(R.id.distance)
        private val mFavDelete: ImageButton = itemView.findViewById(R.id.fav_delete)

        override fun onBind(item: Item) {

            mTitle.text = item.name
            mSubtitle.text = item.address
            mDistance.text = item.distance_formatted

            // A tap anywhere on the row reports the bound item to the listener.
            listener.run {
                itemView.setOnClickListener {
                    onItemClicked(item)
                }
            }

            // The icon name comes from the item's own icon. Failing that, it comes from its first
            // category's icon with hyphens removed, so "shop-food" becomes "shopfood". Otherwise
            // it is "iconother".
            var iconName = "iconother"
                val res = mContext.getResources()


                if (item.icon != null) {


                    iconName = item.icon!!


                } else {
                    if (item.categories != null && item.categories!!.isNotEmpty()) {
                        val category = item.categories!![0]

                        if (category.icon != null) {
                            iconName = category.icon!!.replace("-", "")
                        } else {
                            iconName = "iconother"
                        }
                    }
                }

                // getIdentifier returns 0 when no drawable has that name, and then the image view
                // is left as it was.
                val iconResId = res.getIdentifier(
                    iconName,
                    "drawable",
                        mContext.packageName
                )

                if (iconResId != 0) {

                    ImageUtils.displayImageFromResource(mContext, iconResId, mImage)

                }

                // Items with companyType 30 get a fixed tinted background and all others are
                // white, which also resets recycled rows.
                if (item.companyType != null && item.companyType == 30) {
                    itemView.setBackgroundColor(Color.parseColor("#ffffe6"))
                } else {
                    itemView.setBackgroundColor(mContext.getColor(R.color.white))
                }

            if (showFavoriteDelete) {
                mFavDelete.visibility = View.VISIBLE
                mFavDelete.setOnClickListener {
                        val builder = AlertDialog.Builder(
                            this.itemView.rootView.context
                        )
                        builder.setTitle(R.string.favorites_delete_item_title)
                        builder.setMessage(R.string.favorites_delete_item_message)

                        // The adapter row is removed only if the database actually deleted a row
                        // with that id. The listener fires only when no favorites remain in the
                        // table.
                        builder.setPositiveButton(R.string.clear_fav_yes) { dialog: DialogInterface?, which: Int ->
                            if (this.removeFromFavorites(item.id)) {
                                this@CatalogSingleTabAdapter.remove(item)
                                if (this.favCountFromDb == 0) {
                                    if (this@CatalogSingleTabAdapter.onLastItemDeleteListener != null) {
                                        this@CatalogSingleTabAdapter.onLastItemDeleteListener!!.LastItemDeleted()
                                    }
                                }
                            }
                        }
                        builder.setNegativeButton(R.string.clear_fav_no) { dialog: DialogInterface?, which: Int -> }
                        val dialog = builder.create()
                        dialog.show()
                    }

                }

            }


        /**
         * Every read builds a new SQLiteHelper for "localdb", version 1, and opens it writable. The
         * reader closes it.
         */
        val DBInstance: SQLiteDatabase
            get() {

                val mHelper = SQLiteHelper(
                    App.context!!,
                    "localdb", null, 1
                )
                return mHelper.getWritableDatabase()

            }

        /**
         * Counts rows by loading the whole favorites table into a cursor, then closes the cursor
         * and the database it opened.
         */
        val favCountFromDb: Int
            get() {
                val db = DBInstance

                val cursor = db.rawQuery("select * from favorites", null)
                val count = cursor.count
                cursor.close()
                db.close()
                return count

            }

        /**
         * Deletes every favorites row whose id matches, closes the database, and returns true only
         * if at least one row was removed.
         */
        fun removeFromFavorites(id: String): Boolean {
            val db = DBInstance
            val selection = "id = ?"
            // Issue SQL statement.
            val deleted = db.delete("favorites", selection, arrayOf(id))
            db.close()
            if (deleted > 0) {
                return true
            } else
                return false
        }
    }

}
