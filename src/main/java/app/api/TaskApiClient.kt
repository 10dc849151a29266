/*
 * Holds the single TaskApi instance, built when TaskApiClient is first accessed. The client uses
 * an EncryptInterceptor, 150-second values (150000 ms) and a Moshi-backed converter.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object TaskApiClient {
    
    val api: TaskApi
    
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
        // build() completes the builder, and create is then given the TaskApi interface class.
        api = retrofitBuilder.build().create(TaskApi::class.java)
    }
}
