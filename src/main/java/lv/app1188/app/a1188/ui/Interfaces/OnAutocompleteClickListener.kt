/*
 * Generic listener whose onAutocompleteClick delivers one item of type T.
 */
package lv.app1188.app.a1188.ui.Interfaces

interface OnAutocompleteClickListener<T>{
    fun onAutocompleteClick(item: T)
}
