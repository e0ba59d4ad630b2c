/*
 * Shows City items through the shared generic adapter, one row per city. Each row reports its city
 * to the listener when tapped.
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
import lv.app1188.app.a1188.app.server.models.City
import lv.app1188.app.a1188.ui.Interfaces.OnCityClickListener
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter

/**
 * The address suggestions of the search screen: a city's name over its full address, in the
 * company row layout with a location icon.
 */
class CitiesAdapter(context: Context, rw: RecyclerView, listener: OnCityClickListener<City>) :
    GenericRecyclerViewAdapter<City, OnCityClickListener<City>, CitiesAdapter.CityViewHolder>(context, listener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_categories_single_item, parent, false)
        // The !! throws NullPointerException if the base class holds no listener.
        return CityViewHolder(itemView, listener!!)
    }

    inner class CityViewHolder(itemView: View, listener: OnCityClickListener<City>) :
        BaseViewHolder<City, OnCityClickListener<City>>(itemView, listener) {

        override lateinit var listener: OnCityClickListener<City>

        private val mTitle: TextView = itemView.findViewById(R.id.title)
        private val mSubtitle: TextView = itemView.findViewById(R.id.subtitle)

        init {
            // Every row shows the same location icon, so the icon is set once when the holder is
            // created rather than on each bind.
            itemView.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.ic_location)
        }

        override fun onBind(item: City) {
            mTitle.text = item.name
            mSubtitle.text = item.formatted_address
            // The click listener is replaced on every bind, so a recycled row reports the city it
            // shows now, not the one it first held.
            itemView.setOnClickListener { listener.onCityClick(item) }
        }
    }
}
