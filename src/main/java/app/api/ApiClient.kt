/*
 * Builds, once, the Retrofit that the newer API holders (BackgroundApi, ChatApiProvider,
 * DownloadApiClient, ImageApiCompanion, ...) create their services from. It is wired like
 * UserApiClient: its own OkHttpClient with an EncryptInterceptor, no redirects and three
 * 150-second timeouts, the base address from ApiHost and a Moshi-backed converter. service is the
 * chat-export API, through which a download request is submitted.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ApiClient {

    val retrofit: Retrofit by lazy {
        val builder = OkHttpClient.Builder()
        builder.followRedirects(false)
        val unit = TimeUnit.MILLISECONDS
        builder.connectTimeout(150000L, unit)
        builder.readTimeout(150000L, unit)
        builder.writeTimeout(150000L, unit)
        builder.addInterceptor(EncryptInterceptor())

        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(ApiHost.baseUrl)
        retrofitBuilder.client(builder.build())
        retrofitBuilder.addConverterFactory(MoshiConvertFactory(MoshiFactory.createMoshi()))
        retrofitBuilder.build()
    }

    val service: DownloadApiClient.DownloadApi get() = DownloadApiClient.api
}
