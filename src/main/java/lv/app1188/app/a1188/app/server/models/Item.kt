/*
 * Lighter record for one entry in a result list, where every field except id and name may be
 * absent.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor; JSON key
 * "type" fills companyType, and booknow and distance, typed Any?, hold whatever JSON shape
 * arrives.
 */
data class Item(
    val id:String = "",
    val name:String = "",
    @SerializedName("type")
    val companyType:Int? = null,
    val address:String? = null,
    val booknow:Any? = null,
    val coordinates:Coordinates? = null,
    val distance:Any? = null,
    val distance_formatted:String? = null,
    val rating_average:Double? = null,
    val rating_count:Int? = null,
    val categories:List<Categories>? = null,
    val icon:String? = null
): Serializable
