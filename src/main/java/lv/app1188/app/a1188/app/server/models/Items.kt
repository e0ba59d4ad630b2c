/*
 * Pairs a list of Item with a hasMore flag, forming one deserialized response.
 */
package lv.app1188.app.a1188.app.server.models

data class Items(
    val hasMore:Boolean,
    val items:List<Item>
)
