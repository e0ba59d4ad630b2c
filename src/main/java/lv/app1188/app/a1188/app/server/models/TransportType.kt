/*
 * Lists the kinds of transport with their drawable, their title string, their numeric id and
 * whether search is offered.
 */
package lv.app1188.app.a1188.app.server.models

import lv.app1188.app.a1188.R

enum class TransportType(
    val icon : Int,
    val title : Int,
    val typeId : Int,
    val searchAvailable : Boolean
) {
    TRAIN(R.drawable.train, R.string.train_title, 1, true),
    BUS(R.drawable.bus, R.string.bus_title, 2, true),
    TRAM(R.drawable.tram, R.string.tram_title, 3, false),
    TROLLY(R.drawable.trol, R.string.trolly_title, 4, false),
    TAXI(R.drawable.taxi, R.string.taxi_title, 5, false)
}

/**
 * Ids 1 to 4 map to their own types, and every other id falls back to TAXI. For example, 5, 0 and
 * 7 all return TAXI.
 */
fun getTransportType(typeId: Int): TransportType {
    return when(typeId) {
        TransportType.TRAIN.typeId -> TransportType.TRAIN
        TransportType.BUS.typeId -> TransportType.BUS
        TransportType.TRAM.typeId -> TransportType.TRAM
        TransportType.TROLLY.typeId -> TransportType.TROLLY
        else -> TransportType.TAXI
    }
}
