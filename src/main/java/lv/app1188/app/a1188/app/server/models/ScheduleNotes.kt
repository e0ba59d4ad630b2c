/*
 * Holds one schedule note read from JSON, where both the icon and the description may be absent.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ScheduleNotes(
    @SerializedName("icon")
    val icon : String? = null,
    @SerializedName("description")
    val description : String? = null
) : Serializable
