/*
 * Creates SystemApi lazily, on first access to the object, from its own OkHttpClient. That client
 * has an EncryptInterceptor and three 150000 ms settings. A Moshi-backed converter decodes the
 * responses.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object SystemApiClient {
    
    val api: SystemApi
    
    init {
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
        // api is assigned only here, so it holds the same instance for the life of the process.
        api = retrofitBuilder.build().create(SystemApi::class.java)
    }
}
