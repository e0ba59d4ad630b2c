/*
 * Gson model of one day's name, time and break; the JSON key "break" is a Kotlin keyword, so it is
 * mapped onto breakTime.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName

data class Day(
    val name:String,
    val time:String,
    @SerializedName("break")
    val breakTime:String,
)
