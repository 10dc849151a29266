/*
 * Builds the single GirlApi instance once, when GirlApiClient is first accessed through Kotlin
 * object initialization. It wires its own OkHttpClient and a converter backed by the Moshi
 * instance from MoshiFactory.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object GirlApiClient {
    
    val api: GirlApi
    
    init {
        val builder = OkHttpClient.Builder()
        builder.followRedirects(false)
        val unit = TimeUnit.MILLISECONDS
        // 150000L in MILLISECONDS is 150 seconds, and the same value goes to the connect, read and write timeouts.
        builder.connectTimeout(150000L, unit)
        builder.readTimeout(150000L, unit)
        builder.writeTimeout(150000L, unit)
        builder.addInterceptor(EncryptInterceptor())
        
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(ApiHost.baseUrl)
        retrofitBuilder.client(builder.build())
        retrofitBuilder.addConverterFactory(MoshiConvertFactory(MoshiFactory.createMoshi()))
        api = retrofitBuilder.build().create(GirlApi::class.java)
    }
}
