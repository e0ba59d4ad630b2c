/*
 * Receives getTransportCategories' fixed TransportType list synchronously, with no error path.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.TransportType

interface OnTransportsCallback {
    fun onData(item: List<TransportType>)
}
