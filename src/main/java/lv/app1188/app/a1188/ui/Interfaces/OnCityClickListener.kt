/*
 * Generic listener whose onCityClick delivers one item of type T.
 */
package lv.app1188.app.a1188.ui.Interfaces

interface OnCityClickListener<T>{
    fun onCityClick(item: T)
}
