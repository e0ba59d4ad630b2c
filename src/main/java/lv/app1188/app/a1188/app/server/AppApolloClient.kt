/*
 * Builds the Apollo GraphQL client on an OkHttp stack that logs bodies, with the current language
 * attached to the server URL as a query parameter. Each read of apolloClient calls setupApollo
 * again and overwrites client. Each caller therefore gets a fresh client whose URL reflects the
 * language at that moment.
 */
package lv.app1188.app.a1188.app.server

import com.apollographql.apollo.ApolloClient
import lv.app1188.app.a1188.app.App
import lv.app1188.app.a1188.utils.LanguageHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

object AppApolloClient  {

    private lateinit var client: ApolloClient
    val apolloClient: ApolloClient
        get() {
            client = setupApollo()
            return client
        }

    private fun setupApollo(): ApolloClient {
        val logging =  HttpLoggingInterceptor()
        logging.level = (HttpLoggingInterceptor.Level.BODY)

        val httpClient = OkHttpClient.Builder()
            .addInterceptor(Interceptor { chain ->
                val original: Request = chain.request()
                val request: Request = original
                    .newBuilder()
                    .method(original.method, original.body)
                    .build()
                chain.proceed(request)
            })
            .addInterceptor(logging).build()

        return ApolloClient.builder()
            .serverUrl("$BASE_URL?lang=${LanguageHelper.getLanguage(App.context)}")
            .okHttpClient(httpClient)
            .build()
    }

    // A setting, read once: runs and tests point it at the replacement server.
    private val BASE_URL = System.getProperty("lv.app1188.graphql.url", "https://api.directory.example/v4/graphql")
}
