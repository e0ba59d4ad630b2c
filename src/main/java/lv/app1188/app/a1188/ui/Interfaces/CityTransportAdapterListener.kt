/*
 * Reports a change of TransportCitiesQuery.TransportCity and a click on an
 * InternalCityRoute.Route.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.TransportCitiesQuery
import lv.app1188.app.a1188.fragment.InternalCityRoute

interface CityTransportAdapterListener {
    fun onCityChanged(city: TransportCitiesQuery.TransportCity)
    fun onRouteClick(route: InternalCityRoute.Route)
}
