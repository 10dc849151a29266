/*
 * Holds the single TaskApi instance, built when TaskApiClient is first accessed. The client uses
 * an EncryptInterceptor, 150-second values (150000 ms) and a Moshi-backed converter.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import ba.b0_2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object TaskApiClient {
    
    val api: TaskApi
    
    init {
        val builder = OkHttpClient.Builder()
        builder.f = false
        val unit = TimeUnit.MILLISECONDS
        builder.a(150000L, unit)
        builder.b(150000L, unit)
        builder.c(150000L, unit)
        builder.c.add(EncryptInterceptor())
        
        val retrofitBuilder = b0_2.b_2()
        retrofitBuilder.b()
        retrofitBuilder.b = OkHttpClient(builder)
        retrofitBuilder.a(MoshiConvertFactory(MoshiFactory.createMoshi()))
        // c() completes the builder, and b is then given the TaskApi interface class.
        api = retrofitBuilder.c().b(TaskApi::class.java)
    }
}
