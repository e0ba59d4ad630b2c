/*
 * Receives the single item of type T that the user clicked.
 */
package lv.app1188.app.a1188.utils.genericadapter

interface OnEntityClickListener<T> {
    fun onItemClicked(item: T)
}
