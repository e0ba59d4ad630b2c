/*
 * With no @SerializedName, Gson matches these property names to JSON keys exactly as written.
 */
package lv.app1188.app.a1188.app.server.models

data class CatalogImage(
    var small: String,
    var medium: String,
    var large: String,
    var order: Int,
    var is_default: Boolean
)
