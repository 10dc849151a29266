/*
 * Builds the single UserApi instance on first access to UserApiClient. It gives the instance its
 * own OkHttpClient with an EncryptInterceptor and three 150-second (150000 ms) values, plus a
 * Moshi-backed converter.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import ba.b0_2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object UserApiClient {
    
    val api: UserApi
    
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
        // api is fixed at this point, and every UserApi call goes through this one configured
        // client.
        api = retrofitBuilder.c().b(UserApi::class.java)
    }
}
