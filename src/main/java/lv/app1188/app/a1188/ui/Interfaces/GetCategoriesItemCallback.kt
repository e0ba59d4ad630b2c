/*
 * Result callback: onSuccess carries one Items value, and onError carries nothing.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.Items

interface GetCategoriesItemCallback {
    fun onSuccess(items: Items)
    fun onError()
}
