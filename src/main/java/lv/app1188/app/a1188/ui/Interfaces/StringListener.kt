/*
 * Listener whose onClick passes a single String and returns nothing.
 */
package lv.app1188.app.a1188.ui.Interfaces

interface StringListener{
    fun onClick(item: String)
}
