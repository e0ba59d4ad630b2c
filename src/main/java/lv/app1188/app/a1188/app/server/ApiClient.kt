/*
 * Builds the Retrofit service behind the ApiInterface endpoints: an OkHttp client with request
 * logging, an RxJava2 adapter so calls return Observables, and Gson for JSON. The service getter
 * just returns client, whose getter has no backing field, so every read builds a new OkHttp client
 * and Retrofit instance.
 */
package lv.app1188.app.a1188.app.server

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    // A setting, read once: runs and tests point it at the replacement server.
    private val BASE_URL = System.getProperty("lv.app1188.rest.url", "https://api.directory.example/v3/")

    val service: ApiInterface
        get() = client

    private val client: ApiInterface
        get() {
            val logInterceptor = HttpLoggingInterceptor()
            val httpClient = OkHttpClient.Builder()
            logInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
            // The second assignment replaces the first, so full bodies are logged along with
            // headers.
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            httpClient.addInterceptor(logInterceptor)
            val retrofit = Retrofit.Builder()
                .client(httpClient.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .build()
            return retrofit.create(ApiInterface::class.java)

        }
}
