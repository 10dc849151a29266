/*
 * Declares suspending task calls for moment images, duet shots and role data. The two get calls
 * page or filter with Int-only maps, while the post calls accept mixed-type maps.
 */
package app.api

import ca.a_2
import ca.o_2
import com.prirazo.john.bean.DuetShotResult
import com.prirazo.john.bean.DuetShotTask
import com.prirazo.john.bean.MomentGenerate
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.bean.SmartCreateRole

interface TaskApi {
    
    @o_2("task/moment_image/get")
    suspend fun getMomentImages(@a_2 params: Map<String, Int>): List<MomentImage>
    
    @o_2("task/moment_image/post")
    suspend fun generateMoment(@a_2 params: Map<String, Any>): MomentGenerate
    
    @o_2("task/co_image/get")
    suspend fun getDuetShotTasks(@a_2 params: Map<String, Int>): List<DuetShotTask>
    
    @o_2("task/co_image/post")
    suspend fun postDuetShot(@a_2 params: Map<String, Any>): DuetShotResult
    
    /**
     * The response decodes to a map of String keys to SmartCreateRole, so callers look roles up by
     * key, not by position.
     */
    @o_2("task/role_info_by_ai")
    suspend fun getSmartCreateRoles(@a_2 params: Map<String, Any>): Map<String, SmartCreateRole>
}
