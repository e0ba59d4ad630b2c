/*
 * Listener with one argument-free onClick, the same shape as ActionButtonClicked.
 */
package lv.app1188.app.a1188.ui.Interfaces

interface EmptyListener{
    fun onClick()
}
