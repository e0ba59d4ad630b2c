/*
 * Result callback: onSuccess carries an ArrayList of Categories, and onError has no details.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.Categories

interface GetCategoriesListCallback {
    fun onSuccess(items: ArrayList<Categories>)
    fun onError()
}
