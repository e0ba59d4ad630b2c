/*
 * Describes one transport autocomplete result as read from JSON by Gson, with stop titles and
 * section flags kept as plain Java arrays.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id lacks a default, so any other key missing from the JSON leaves its field null.
 */
class TransportAutocomplete(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("slug")
    val slug : String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("stop_count")
    val stopCount: Int? = null,
    @SerializedName("stop_titles")
    val stopTitles: Array<String>? = null,
    @SerializedName("has_sections")
    val hasSections: Array<Int>? = null
) : Serializable
