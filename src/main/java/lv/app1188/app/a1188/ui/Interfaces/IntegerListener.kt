/*
 * Listener whose onClick passes a single Int and returns nothing.
 */
package lv.app1188.app.a1188.ui.Interfaces

interface IntegerListener{
    fun onClick(item: Int)
}
