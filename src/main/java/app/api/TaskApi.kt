/*
 * Declares suspending task calls for moment images, duet shots and role data. The two get calls
 * page or filter with Int-only maps, while the post calls accept mixed-type maps.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import com.prirazo.john.bean.ChatRec
import com.prirazo.john.bean.DuetShotResult
import com.prirazo.john.bean.DuetShotTask
import com.prirazo.john.bean.MomentGenerate
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.bean.SmartCreateRole

@JvmSuppressWildcards
interface TaskApi {
    
    @POST("task/moment_image/get")
    suspend fun getMomentImages(@Body params: Map<String, Int>): List<MomentImage>
    
    @POST("task/moment_image/post")
    suspend fun generateMoment(@Body params: Map<String, Any>): MomentGenerate
    
    @POST("task/co_image/get")
    suspend fun getDuetShotTasks(@Body params: Map<String, Int>): List<DuetShotTask>
    
    @POST("task/co_image/post")
    suspend fun postDuetShot(@Body params: Map<String, Any>): DuetShotResult
    
    /**
     * The response decodes to a map of String keys to SmartCreateRole, so callers look roles up by
     * key, not by position.
     */
    @POST("task/role_info_by_ai")
    suspend fun getSmartCreateRoles(@Body params: Map<String, Any>): Map<String, SmartCreateRole>

    /**
     * The chat records behind a moment, picked by the moment's timestamp, sent as a query value.
     */
    @POST("task/getChatRecords")
    suspend fun getChatRecords(@Query("timestamp") timestamp: Int): List<ChatRec>
}
