/*
 * Gson maps the snake_case booking keys onto nullable properties, so a missing key leaves its null
 * default.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookNow(
        @SerializedName("is_external")
        val isExternal: Int? = null,
        @SerializedName("booknow_id")
        val booknowId: String? = null,
        @SerializedName("url")
        val booknowUrl: String? = null) : Serializable
