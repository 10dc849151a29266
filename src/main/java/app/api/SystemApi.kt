/*
 * Declares four suspending calls. The two report-style calls take a map and return Any, so callers
 * must inspect the runtime type. The config calls take no arguments.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.prirazo.john.bean.AdConfig
import com.prirazo.john.bean.AppConfig

@JvmSuppressWildcards
interface SystemApi {
    
    @POST("common/verify_order")
    suspend fun verifyOrder(@Body params: Map<String, Any>): Any
    
    @POST("system/event_report")
    suspend fun reportEvent(@Body params: Map<String, Any>): Any
    
    @POST("system/conf")
    suspend fun getSystemConfig(): AppConfig
    
    @POST("common/ad_config")
    suspend fun getAdConfig(): AdConfig
}
