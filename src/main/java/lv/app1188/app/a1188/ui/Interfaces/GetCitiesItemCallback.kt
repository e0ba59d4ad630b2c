/*
 * Result callback: onSuccess carries a List of City, and onError has no details.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.City

interface GetCitiesItemCallback {
    fun onSuccess(items: List<City>)
    fun onError()
}
