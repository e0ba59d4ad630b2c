/*
 * Maps the JSON keys schedule_id, url and uid onto a serializable ticket in which no field is
 * optional.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Ticket(
    @SerializedName("schedule_id")
    val scheduleId : Int,
    @SerializedName("url")
    val url : String,
    @SerializedName("uid")
    val uid : String
) : Serializable
