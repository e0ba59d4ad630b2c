/*
 * Keeps two lists, the cities for the picker and the routes of the selected city, and shows them
 * in one RecyclerView with the picker always at position 0. setCities replaces the cities and
 * resets the selection to the first one. setRoutes replaces the routes, and both setters redraw
 * every row. Route rows are shifted one place down, so row n shows routes[n - 1]. Taps on a route
 * and picks of a new city go to the listener.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.TransportCitiesQuery
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.databinding.ItemCityTransportItemBinding
import lv.app1188.app.a1188.databinding.ItemCityTransportPickerBinding
import lv.app1188.app.a1188.fragment.InternalCityRoute
import lv.app1188.app.a1188.ui.Interfaces.CityTransportAdapterListener
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers

/**
 * Row 0 is the city picker, the rows after it are the selected city's routes of one transport
 * type. Picking another city reports it to the listener, which loads that city's routes.
 */
class CityTransportAdapter(
    val context: Context,
    private val recyclerView: RecyclerView,
    transportType: TransportType,
    private val listener: CityTransportAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cities: List<TransportCitiesQuery.TransportCity> = emptyList()
    private var routes: List<InternalCityRoute.Route> = emptyList()
    /**
     * The index into cities of the picked city. bind() shows it, and the selection listener
     * compares against it to ignore repeats.
     */
    private var selectedCityIndex = 0

    /** The route number badge takes the colour of its transport type. */
    private val numberColor = when (transportType) {
        // TRAM and TROLLY get their own colours. Every other type, bus included, falls back to the
        // bus colour.
        TransportType.TRAM -> R.color.tram_background_color
        TransportType.TROLLY -> R.color.trol_background_color
        else -> R.color.bus_background_color
    }

    fun setCities(cities: List<TransportCitiesQuery.TransportCity>) {
        this.cities = cities
        // Reset, because an index from the old list may point past the end of the new one or at a
        // different city.
        selectedCityIndex = 0
        notifyDataSetChanged()
    }

    fun setRoutes(routes: List<InternalCityRoute.Route>) {
        this.routes = routes
        notifyDataSetChanged()
    }

    /**
     * The picker row is counted even when there are no routes: three routes give four rows, and
     * none gives one.
     */
    override fun getItemCount(): Int = 1 + routes.size

    override fun getItemViewType(position: Int): Int =
        if (position == 0) PICKER_TYPE else ROUTE_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == PICKER_TYPE) {
            return PickerViewHolder(ItemCityTransportPickerBinding.inflate(inflater, parent, false))
        }
        val binding = ItemCityTransportItemBinding.inflate(inflater, parent, false)
        // Only route rows get the entry animation, because the picker has already been returned
        // above.
        AnimationHelpers.addAnimation(recyclerView, binding.root, 85, 15)
        return RouteViewHolder(binding)
    }

    /**
     * Position 0 is always the picker, so the route row at position 3 binds routes[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PickerViewHolder -> holder.bind()
            is RouteViewHolder -> holder.bind(routes[position - 1])
        }
    }

    inner class PickerViewHolder(private val binding: ItemCityTransportPickerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val names = cities.map { it.fragments().internalTransportCity().name() ?: "" }
            val adapter = ArrayAdapter(binding.root.context, R.layout.spinner_title_item, names)
            adapter.setDropDownViewResource(R.layout.spinner_list_item)
            binding.citySpinner.adapter = adapter
            // Passing false turns off the selection animation. The index comes from the adapter,
            // so a rebind after setCities shows the first city.
            binding.citySpinner.setSelection(selectedCityIndex, false)
            // The spinner also reports the selection it is bound with; only a different city is a change.
            binding.citySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                    if (index == selectedCityIndex || index !in cities.indices) return
                    // Stored before the callback, so a rebind caused by onCityChanged already
                    // shows the new city rather than the old one.
                    selectedCityIndex = index
                    listener.onCityChanged(cities[index])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    inner class RouteViewHolder(private val binding: ItemCityTransportItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(route: InternalCityRoute.Route) {
            binding.routeNumberTextView.text = route.short_name()
            // numberColor is a resource id, so it is resolved to a colour value against the
            // adapter's context on every bind.
            binding.routeNumberTextView.setBackgroundColor(ContextCompat.getColor(context, numberColor))
            binding.titleTextView.text = route.long_name()
            // Replaced on each bind, so a recycled row reports the route it now shows.
            itemView.setOnClickListener { listener.onRouteClick(route) }
        }
    }

    private companion object {
        const val PICKER_TYPE = 1
        const val ROUTE_TYPE = 2
    }
}
