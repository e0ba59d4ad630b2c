/*
 * Reports a selected TransportType and, separately, that the type view appeared.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.TransportType

interface TransportTypesListener{
    fun onTransportTypeSelected(item: TransportType)
    fun onTransportTypeViewAppeared()
}
