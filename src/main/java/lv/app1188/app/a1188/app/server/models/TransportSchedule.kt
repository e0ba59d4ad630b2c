/*
 * Carries one transport schedule entry as read from JSON by Gson. The six leading fields have no
 * default and identify the entry, its route type and its two end points. Most of the optional
 * values come in pairs: a raw number and a ready-made label, as with fare, distance, travel time
 * and both timestamps.
 */
package lv.app1188.app.a1188.app.server.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * date is a java.util.Date, so how its text is parsed depends on how the Gson instance reading it
 * is configured. importantNote uses a camelCase JSON key, unlike the snake_case keys around it, so
 * the server must send that exact spelling. Because notes holds ScheduleNotes, which are
 * Serializable too, a schedule and its nested notes can be written out together through Java
 * serialization.
 */
class TransportSchedule(
    @SerializedName("id")
    val id: Int,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("content_provider")
    val contentProvider: Int,
    @SerializedName("route_type")
    val routeType: Int,
    @SerializedName("from_id")
    val fromId: Int,
    @SerializedName("to_id")
    val toId: Int,
    @SerializedName("departure_order")
    val departureOrder: Int? = null,
    @SerializedName("arrival_order")
    val arrivalOrder: Int? = null,
    @SerializedName("distance")
    val distance: Float? = null,
    @SerializedName("date")
    val date: Date? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("route_short_name")
    val routeShortName: String? = null,
    @SerializedName("service_provider")
    val serviceProvider: String? = null,
    @SerializedName("flags")
    val flags: List<String>? = null,
    @SerializedName("notes")
    val notes: List<ScheduleNotes>? = null,
    @SerializedName("importantNote")
    val importantNote: String? = null,
    @SerializedName("train")
    val train: String? = null,
    @SerializedName("fare")
    val fare: Int? = null,
    @SerializedName("to_title")
    val toTitle: String? = null,
    @SerializedName("from_title")
    val fromTitle: String? = null,
    @SerializedName("fare_label")
    val fareLabel: String? = null,
    @SerializedName("departure_timestamp")
    val departureTimestamp: Long? = null,
    @SerializedName("arrival_timestamp")
    val arrivalTimestamp: Long? = null,
    @SerializedName("travel_time")
    val travelTime: Int? = null,
    @SerializedName("departure_label")
    val departureLabel: String? = null,
    @SerializedName("arrival_label")
    val arrivalLabel: String? = null,
    @SerializedName("travel_time_label")
    val travelTimeLabel: String? = null,
    @SerializedName("is_past")
    val isPast: Boolean? = null,
    @SerializedName("distance_label")
    val distanceLabel: String? = null
) : Serializable
