/*
 * Receives getTransportAutocomplete's TransportAutocomplete list on the main thread, or onError
 * without the cause.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.TransportAutocomplete

interface GetTransportAutocompleteListCallback {
    fun onSuccess(items: List<TransportAutocomplete>)
    fun onError()
}
