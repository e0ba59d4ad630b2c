/*
 * Result item of getCity. Its snake_case names match JSON keys directly, and its loosely typed
 * parts are held as Any.
 */
package lv.app1188.app.a1188.app.server.models

import java.io.Serializable

data class City(
        val id: String,
        val name: String,
        val address_components: List<Any>,
    val type: Int,
    val formatted_address: String,
        val coordinates: List<Any>,
    val postal_code: Any
) : Serializable
