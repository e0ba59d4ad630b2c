/*
 * A serializable pair of latitude and longitude, held as two Double values.
 */
package lv.app1188.app.a1188.app.server.models

import java.io.Serializable

data class Coordinates(
    val lat: Double,
    val lon: Double
): Serializable
