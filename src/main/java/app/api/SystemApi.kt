/*
 * Declares four suspending calls. The two report-style calls take a map and return Any, so callers
 * must inspect the runtime type. The config calls take no arguments.
 */
package app.api

import ca.a_2
import ca.o_2
import com.prirazo.john.bean.AdConfig
import com.prirazo.john.bean.AppConfig

interface SystemApi {
    
    @o_2("common/verify_order")
    suspend fun verifyOrder(@a_2 params: Map<String, Any>): Any
    
    @o_2("system/event_report")
    suspend fun reportEvent(@a_2 params: Map<String, Any>): Any
    
    @o_2("system/conf")
    suspend fun getSystemConfig(): AppConfig
    
    @o_2("common/ad_config")
    suspend fun getAdConfig(): AdConfig
}
