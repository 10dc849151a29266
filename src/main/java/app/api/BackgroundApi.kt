/*
 * Declares the suspending calls behind the role feed and role pages: home tabs and role lists,
 * search and hot keys, bot info, card lists and card actions (select, unlock, apply as
 * background), moments, duet-shot content, bot deletion and the image-creation form and task
 * list. Every call posts one Body map (the server's envelope is added and removed by the client's
 * interceptor and converter). The companion creates the one instance from ApiClient's Retrofit and
 * exposes it as instance, api and service; the three image-form calls are also reachable on the
 * companion itself.
 */
package app.api

import com.prirazo.john.base.net.ApiResp
import com.prirazo.john.bean.BotInfo
import com.prirazo.john.bean.BotListData
import com.prirazo.john.bean.CardParam
import com.prirazo.john.bean.CreateImage
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.bean.DuetShotContent
import com.prirazo.john.bean.MomentCard
import com.prirazo.john.bean.RoleDetail
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.bean.TabData
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface BackgroundApi {

    @POST("background/getTabs")
    suspend fun getTabs(@Body params: Map<String, Any?>): List<TabData>

    /**
     * The roles sit under "list".
     */
    @POST("background/fetchList")
    suspend fun fetchList(@Body params: Map<String, Any?>): Map<String, List<RoleListData>>

    @POST("background/getRoleList")
    suspend fun getRoleList(@Body params: Map<String, Any?>): Map<String, List<RoleListData>>

    @POST("background/searchRoles")
    suspend fun searchRoles(@Body params: Map<String, Any?>): Map<String, List<RoleListData>>

    /**
     * The keywords sit under "list".
     */
    @POST("background/getHotKeys")
    suspend fun getHotKeys(): Map<String, Any>

    @POST("background/fetchHotKeys")
    suspend fun fetchHotKeys(): Map<String, Any>

    @POST("background/fetchBotInfo")
    suspend fun fetchBotInfo(@Body params: Map<String, Any?>): BotInfo

    @POST("background/fetchCards")
    suspend fun fetchCards(@Body params: Map<String, Any?>): BotListData

    @POST("background/getBotList")
    suspend fun getBotList(@Body params: Map<String, Any?>): BotListData

    @POST("background/getRoleDetail")
    suspend fun getRoleDetail(@Body params: Map<String, Any?>): RoleDetail

    @POST("background/selectCard")
    suspend fun selectCard(@Body params: Map<String, Any?>): Any

    /**
     * The whole envelope comes back, so the caller reads the new point balance ("surplus") from
     * its data.
     */
    @POST("background/unlockCard")
    suspend fun unlockCard(@Body params: Map<String, Any?>): ApiResp<Any>

    @POST("background/unlockAll")
    suspend fun unlockAll(@Body params: Map<String, Any?>): Any

    @POST("background/applyCardBackground")
    suspend fun applyCardBackground(@Body params: Map<String, Any?>): Any

    @POST("background/getMomentList")
    suspend fun getMomentList(@Body params: Map<String, Any?>): List<MomentCard>

    @POST("background/removeMoment")
    suspend fun removeMoment(@Body params: Map<String, Any?>): Any

    @POST("background/getDuetShotContent")
    suspend fun getDuetShotContent(@Body params: Map<String, Any?>): DuetShotContent

    @POST("background/deleteBot")
    suspend fun deleteBot(@Body params: Map<String, Any?>): Any

    @POST("background/getCreateImage")
    suspend fun getCreateImage(): CreateImage

    @POST("background/getCardParam")
    suspend fun getCardParam(@Body params: Map<String, Any?>): CardParam

    @POST("background/getImageList")
    suspend fun getImageList(@Body params: Map<String, Any?>): List<CreateImageTask>

    companion object {

        val instance: BackgroundApi by lazy { ApiClient.retrofit.create(BackgroundApi::class.java) }

        val api: BackgroundApi get() = instance

        val service: BackgroundApi get() = instance

        suspend fun getCreateImage(): CreateImage = instance.getCreateImage()

        suspend fun getCardParam(params: Map<String, Any?>): CardParam = instance.getCardParam(params)

        suspend fun getImageList(params: Map<String, Any?>): List<CreateImageTask> =
            instance.getImageList(params)
    }
}
