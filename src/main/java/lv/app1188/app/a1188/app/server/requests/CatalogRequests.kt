/*
 * Fetches catalog data (categories, category items, info pages and cities) through
 * ApiClient.service, doing the work on the computation scheduler and delivering each result on the
 * Android main thread to the caller's callback, either to onSuccess or to onError. When
 * ApiClient.service is null, no request is made and neither callback method runs. Only the
 * category list is filtered and sorted before delivery. The other results are passed through
 * unchanged.
 */
package lv.app1188.app.a1188.app.server.requests

import android.util.Log
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lv.app1188.app.a1188.app.App
import lv.app1188.app.a1188.app.server.ApiClient
import lv.app1188.app.a1188.app.server.models.Categories
import lv.app1188.app.a1188.app.server.models.City
import lv.app1188.app.a1188.app.server.models.InfoPage
import lv.app1188.app.a1188.app.server.models.Items
import lv.app1188.app.a1188.ui.Interfaces.GetCategoriesItemCallback
import lv.app1188.app.a1188.ui.Interfaces.GetCategoriesListCallback
import lv.app1188.app.a1188.ui.Interfaces.GetCitiesItemCallback
import lv.app1188.app.a1188.ui.Interfaces.GetInfoPageItemCallback
import lv.app1188.app.a1188.utils.LanguageHelper

fun getCategoriesList(callback: GetCategoriesListCallback) {

    // The second lambda given to subscribe is the error handler, so any request or parsing failure
    // reaches onError instead of onSuccess.
    ApiClient.service?.getCategoriesList(LanguageHelper.getLanguage(App.context))
        ?.subscribeOn(Schedulers.computation())
        ?.unsubscribeOn(Schedulers.computation())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe( { items: List<Categories> ->
            val list = arrayListOf<Categories>()
            items.forEach {

                // A category is dropped if its title or icon is missing or blank, if it is
                // inactive, deleted or not in the catalog, or if its id is one of three fixed ids.
                if (it.title.isNullOrEmpty() ||
                    it.icon.isNullOrEmpty() ||
                    it.icon.isNullOrBlank() ||
                    it.isActive != 1 ||
                    it.isDeleted != 0 ||
                    it.inCatalog != 1 ||
                    it.id == 844 ||
                    it.id == 1002 ||
                    it.id == 1025)
                    return@forEach

                list.add(it)

            }

            if (list.size > 1) {
                // sortBy orders ascending by order and is stable, so categories with equal order
                // keep the server's sequence.
                list.sortBy {
                    it.order
                }
            }

            // An empty filtered list still goes to onSuccess.
            callback.onSuccess(list)
        }) {
            callback.onError()
        }

}

fun getCategoryItemList(sorting: String, categoryId: String, what: String, latLng: LatLng, page: Int, selectedVzd: String?, callback: GetCategoriesItemCallback) {

    // The language is fixed to "lv" here rather than read from LanguageHelper, and each page holds
    // 15 items.
    ApiClient.service?.getCategoryItem(
        lang = "lv",
        sorting = sorting,
        categoryId = categoryId,
        what = what,
        lat = latLng.latitude,
        lng = latLng.longitude,
        page = page,
        pageSize = 15,
        vzd = selectedVzd
    )
        ?.subscribeOn(Schedulers.computation())
        ?.unsubscribeOn(Schedulers.computation())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe( { items: Items ->
            callback.onSuccess(items)
        }) {
            callback.onError()
        }

}

fun getInfoPageList(id: String, callback: GetInfoPageItemCallback) {
    
    ApiClient.service?.getInfoPage(LanguageHelper.getLanguage(App.context), id)
        ?.subscribeOn(Schedulers.computation())
        ?.unsubscribeOn(Schedulers.computation())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({it: InfoPage ->

            callback.onSuccess(it)

        }) {
            // Falls back to a space because Log.v needs a non-null message.
            Log.v("RESPONSE:", it.message ?: " ")
            callback.onError()
        }

}

fun getCityList(name: String, callback: GetCitiesItemCallback) {

    ApiClient.service?.getCity(LanguageHelper.getLanguage(App.context), name)
        ?.subscribeOn(Schedulers.computation())
        ?.unsubscribeOn(Schedulers.computation())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.subscribe({it: List<City> ->

            callback.onSuccess(it)

        }) {
            Log.v("RESPONSE:", it.message ?: " ")
            callback.onError()
        }

}
