/*
 * Builds the single UserApi instance on first access to UserApiClient. It gives the instance its
 * own OkHttpClient with an EncryptInterceptor and three 150-second (150000 ms) values, plus a
 * Moshi-backed converter.
 */
package app.api

import app.http.interceptor.EncryptInterceptor
import app.json.MoshiFactory
import app.net.convert.MoshiConvertFactory
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object UserApiClient {
    
    val api: UserApi
    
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
        // api is fixed at this point, and every UserApi call goes through this one configured
        // client.
        api = retrofitBuilder.build().create(UserApi::class.java)
    }
}
