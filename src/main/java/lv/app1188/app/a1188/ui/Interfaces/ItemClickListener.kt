/*
 * Generic click listener; T fixes the type of the item passed to onClick.
 */
package lv.app1188.app.a1188.ui.Interfaces

interface ItemClickListener<T>{
    fun onClick(item: T)
}
