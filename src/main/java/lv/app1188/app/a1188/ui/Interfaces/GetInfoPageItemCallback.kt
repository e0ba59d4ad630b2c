/*
 * Result callback: onSuccess carries one InfoPage, and onError has no details.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.InfoPage

interface GetInfoPageItemCallback {
    fun onSuccess(items: InfoPage)
    fun onError()
}
