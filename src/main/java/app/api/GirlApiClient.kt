/*
 * Builds the single GirlApi instance once, when GirlApiClient is first accessed through Kotlin
 * object initialization. It wires its own OkHttpClient and a converter backed by the Moshi
 * instance from MoshiFactory.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import ba.b0_2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object GirlApiClient {
    
    val api: GirlApi
    
    init {
        val builder = OkHttpClient.Builder()
        builder.f = false
        val unit = TimeUnit.MILLISECONDS
        // 150000L in MILLISECONDS is 150 seconds, and the same value goes to a, b and c.
        builder.a(150000L, unit)
        builder.b(150000L, unit)
        builder.c(150000L, unit)
        builder.c.add(EncryptInterceptor())
        
        val retrofitBuilder = b0_2.b_2()
        retrofitBuilder.b()
        retrofitBuilder.b = OkHttpClient(builder)
        retrofitBuilder.a(MoshiConvertFactory(MoshiFactory.createMoshi()))
        api = retrofitBuilder.c().b(GirlApi::class.java)
    }
}
