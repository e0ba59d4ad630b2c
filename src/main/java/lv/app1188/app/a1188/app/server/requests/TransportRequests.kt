/*
 * Wraps three ApiClient calls (autocomplete, schedules, tickets) in RxJava chains that work on a
 * computation thread and deliver to the callback on the Android main thread. It also supplies a
 * fixed list of transport categories and a TransitType lookup by id. If ApiClient.service is null,
 * a network function does nothing, so its callback never fires. On success the result is
 * force-unwrapped into onSuccess. On failure onError runs and the error message is logged.
 */
package lv.app1188.app.a1188.app.server.requests

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lv.app1188.app.a1188.app.server.ApiClient
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.ui.Interfaces.GetTicketCallback
import lv.app1188.app.a1188.ui.Interfaces.GetTransportAutocompleteListCallback
import lv.app1188.app.a1188.ui.Interfaces.GetTransportScheduleCallback
import lv.app1188.app.a1188.ui.Interfaces.OnTransportsCallback

/**
 * fromId may be null and is passed to the service unchanged.
 */
fun getTransportAutocomplete(section: Int, place: String, fromId: Int?, callback: GetTransportAutocompleteListCallback) {
    val apiService = ApiClient.service
    apiService?.getTransportAutocomplete(section, place, fromId)?.subscribeOn(Schedulers.computation())
            ?.unsubscribeOn(Schedulers.computation())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result -> callback.onSuccess(result!!) },
                    { error ->
                        callback.onError()
                        // A throwable with no message logs a single space, so Log.v always gets a
                        // non-null string.
                        Log.v("RESPONSE:", error.message ?: " ")
                    })
}

/**
 * The callback is nullable: with null the request still runs and its result is dropped.
 */
fun getTransportSchedule(section: Int, fromId: String, toId: String, date: String, callback: GetTransportScheduleCallback?) {

    val apiService = ApiClient.service
    // "lv" is passed on every call.
    apiService?.getTransportSchedules(section, fromId, toId, "lv", date)?.subscribeOn(Schedulers.computation())
            ?.unsubscribeOn(Schedulers.computation())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
                callback?.onSuccess(result!!)
            },
                    { error ->
                        callback?.onError()
                        Log.v("RESPONSE:", error.message ?: " ")
                    })
}

/**
 * The list is built and handed over synchronously, with no network call, always in train, bus,
 * tram, trolly, taxi order.
 */
fun getTransportCategories(callback: OnTransportsCallback) {
    val transports = ArrayList<TransportType>()
    transports.add(TransportType.TRAIN)
    transports.add(TransportType.BUS)
    transports.add(TransportType.TRAM)
    transports.add(TransportType.TROLLY)
    transports.add(TransportType.TAXI)
    callback.onData(transports)
}

fun getTicket(provider: String, fromId: String, toId: String, date: String, callback: GetTicketCallback) {
    val apiService = ApiClient.service
    // Here "lv" goes after date, while getTransportSchedules takes it before date.
    apiService?.getTicket(provider, fromId, toId, date, "lv")?.subscribeOn(Schedulers.computation())
            ?.unsubscribeOn(Schedulers.computation())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
                callback.onSuccess(result!!)
            },
                    { error ->
                        callback.onError()
                        Log.v("RESPONSE:", error.message ?: " ")
                    })
}

fun getTransitTypeBy(transitId: Int): TransitType? {
    // Linear scan over all constants; returns the first whose transitId matches, or null when none
    // does.
    return TransitType.values().firstOrNull{ transitId == it.transitId }
}
