/*
 * Creates SystemApi lazily, on first access to the object, from its own OkHttpClient. That client
 * has an EncryptInterceptor and three 150000 ms settings. A Moshi-backed converter decodes the
 * responses.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import ba.b0_2
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object SystemApiClient {
    
    val api: SystemApi
    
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
        // api is assigned only here, so it holds the same instance for the life of the process.
        api = retrofitBuilder.c().b(SystemApi::class.java)
    }
}
