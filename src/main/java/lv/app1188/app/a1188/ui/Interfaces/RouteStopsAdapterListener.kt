/*
 * Reports a tapped Stop together with its index, and changes of direction index.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.fragment.TransportDirectionDetailed

interface RouteStopsAdapterListener {
    fun onItemClick(stop: TransportDirectionDetailed.Stop, stopIndex: Int)
    fun onDirectionChanged(directionIndex: Int)
}
