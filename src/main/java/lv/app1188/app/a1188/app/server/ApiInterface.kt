/*
 * Declares the REST endpoints as Retrofit methods, each returning an RxJava Observable that
 * ApiClient's Gson converter fills with the model types. Paths have no leading slash, so each
 * resolves under the base URL set in ApiClient. Most methods also pass the display language as
 * lang. Nothing is sent until the returned Observable is subscribed to.
 */
package lv.app1188.app.a1188.app.server

import io.reactivex.Observable
import lv.app1188.app.a1188.app.server.models.Categories
import lv.app1188.app.a1188.app.server.models.City
import lv.app1188.app.a1188.app.server.models.InfoPage
import lv.app1188.app.a1188.app.server.models.Items
import lv.app1188.app.a1188.app.server.models.Ticket
import lv.app1188.app.a1188.app.server.models.TransportAutocomplete
import lv.app1188.app.a1188.app.server.models.TransportSchedule
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {
    @GET("category")
    fun getCategoriesList(@Query("lang") lang: String): Observable<List<Categories>>

    /**
     * Retrofit drops a query parameter whose value is null, so a null categoryId, what or vzd is
     * simply left out of the URL. page and pageSize are always sent.
     */
    @GET("catalog/infopage/search")
    fun getCategoryItem(
            @Query("lang") lang: String,
            @Query("sorting") sorting: String,
            @Query("categoryId") categoryId: String?,
            @Query("what") what: String?,
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("page") page: Int,
            @Query("pageSize") pageSize: Int,
            @Query("vzd") vzd: String?
    ) : Observable<Items>

    @GET("catalog/infopage/get")
    fun getInfoPage(
            @Query("lang") lang: String,
            @Query("id") id: String
    ): Observable<InfoPage>

    /**
     * The fixed types[n] filters are written into the path, and Retrofit appends lang and q after
     * them.
     */
    @GET("vzd/vzd/search?types[0]=104&types[1]=105&types[2]=106&types[3]=113&types[4]=201&types[5]=107&types[6]=108")
    fun getCity(
            @Query("lang") lang: String,
            @Query("q") q: String
    ) : Observable<List<City>>

    @GET("transport/train-bus/schedules")
    fun getTransportSchedules(
            @Query("section") section: Int,
            @Query("from") fromId: String,
            @Query("to") toId: String,
            @Query("lang") lang: String,
            @Query("date") date: String
    ) : Observable<List<TransportSchedule>>

    /**
     * A null fromId leaves out the from parameter, so the lookup runs without a starting point.
     */
    @GET("transport/train-bus/autocomplete")
    fun getTransportAutocomplete(
            @Query("section") section: Int,
            @Query("q") place: String,
            @Query("from") fromId: Int?
    ) : Observable<List<TransportAutocomplete>>

    /**
     * provider is substituted into the path, and Retrofit URL-encodes it by default.
     */
    @GET("transport/tickets/{provider}")
    fun getTicket(
            @Path("provider") provider: String,
            @Query("from") fromId: String,
            @Query("to") toId: String,
            @Query("date") date: String,
            @Query("lang") lang: String
    ): Observable<List<Ticket>>
}
