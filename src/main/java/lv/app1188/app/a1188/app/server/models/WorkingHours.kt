/*
 * Pairs an untyped description with days; as a data class, it compares equal on both fields.
 */
package lv.app1188.app.a1188.app.server.models

data class WorkingHours(
    val description: Any,
    val days: List<Day>
)
