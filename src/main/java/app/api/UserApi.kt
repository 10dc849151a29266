/*
 * Declares the user-side suspending calls: account info and login, messages, collections, points
 * and VIP, share codes, user-made bots and cards, role memory, sign-in, role tags, period tracking
 * and reports. Paths span the u/, user/, common/, girl/ and task/ prefixes. Most calls take one
 * Body map and a few take none. updateUser takes a UserUpdateData object, and getMyBotInfo
 * takes a single Int through Query under the name "id". UserApiClient.api is the only instance
 * shown.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import com.prirazo.john.base.net.ApiResp
import com.prirazo.john.bean.ChatListBean
import com.prirazo.john.bean.ChatMemory
import com.prirazo.john.bean.CreatePhotoConfig
import com.prirazo.john.bean.DailyReword
import com.prirazo.john.bean.GemHis
import com.prirazo.john.bean.GemPoint
import com.prirazo.john.bean.MemoryMsg
import com.prirazo.john.bean.MsgCenter
import com.prirazo.john.bean.MyCard
import com.prirazo.john.bean.MyRole
import com.prirazo.john.bean.MyTask
import com.prirazo.john.bean.PeriodBean
import com.prirazo.john.bean.PeriodConfig
import com.prirazo.john.bean.PeriodStatistics
import com.prirazo.john.bean.Personality
import com.prirazo.john.bean.ProStatus
import com.prirazo.john.bean.RechargeBean
import com.prirazo.john.bean.RoleRemotePhotos
import com.prirazo.john.bean.ShareCode
import com.prirazo.john.bean.SmartPrice
import com.prirazo.john.bean.SubData
import com.prirazo.john.bean.UserUpdateData
import com.prirazo.john.bean.WalletBean
import com.dornetra.chat_base.data.UserInfoData
import com.dornetra.chat_base.data.UserTag

@JvmSuppressWildcards
interface UserApi {
    
    @POST("u/info")
    suspend fun getUserInfo(): UserInfoData
    
    /**
     * Returns a raw Map<String, Any>, so callers must check each value's runtime type before
     * casting it.
     */
    @POST("u/login")
    suspend fun login(@Body params: Map<String, Any>): Map<String, Any>
    
    @POST("u/name")
    suspend fun getUserNames(): Map<String, List<String>>
    
    /**
     * The body is a typed UserUpdateData rather than a map. The updated UserInfoData comes back,
     * so callers can refresh without calling getUserInfo again.
     */
    @POST("u/update")
    suspend fun updateUser(@Body updateData: UserUpdateData): UserInfoData
    
    @POST("u/set_chat_info")
    suspend fun setChatInfo(@Body params: Map<String, Any?>): Any
    
    /**
     * The list arrives wrapped in a map of String to List<MsgCenter>. The key holding it is set by
     * the response, not by this declaration.
     */
    @POST("u/message_list_v2")
    suspend fun getMessageList(@Body params: Map<String, Int>): Map<String, List<MsgCenter>>
    
    @POST("u/collect")
    suspend fun collect(@Body params: Map<String, Int>): Any
    
    @POST("u/my_collect_list")
    suspend fun getMyCollectList(@Body params: Map<String, Int>): List<ChatListBean>
    
    @POST("u/read_all_message")
    suspend fun readAllMessage(): Any

    @POST("u/getMessageState")
    suspend fun getMessageState(): Any
    
    /**
     * The map's value type limits what can be sent: only String values here, while collect and
     * sign accept only Int values.
     */
    @POST("u/get_point")
    suspend fun getPoint(@Body params: Map<String, String>): Map<String, Int>
    
    @POST("u/user_point_record")
    suspend fun getUserPointRecord(@Body params: Map<String, Any>): List<GemHis>
    
    @POST("u/vip_status")
    suspend fun getVipStatus(@Body params: Map<String, String>): ProStatus
    
    @POST("u/bind_email")
    suspend fun bindEmail(@Body params: Map<String, String>): Any
    
    @POST("common/vip_list")
    suspend fun getVipList(@Body params: Map<String, String>): Map<String, List<SubData>>
    
    @POST("u/write_code")
    suspend fun writeCode(@Body params: Map<String, String>): Map<String, Int>
    
    @POST("u/get_code_info")
    suspend fun getShareCodeInfo(@Body params: Map<String, String>): ShareCode
    
    @POST("u/vip_receive")
    suspend fun receiveVip(@Body params: Map<String, String>): Any
    
    @POST("u/message_unread_num")
    suspend fun getUnreadMessageNum(): Map<String, Int>
    
    @POST("u/get_act_list")
    suspend fun getActList(@Body params: Map<String, String>): RechargeBean
    
    @POST("common/pro_list")
    suspend fun getProList(@Body params: Map<String, String>): WalletBean
    
    @POST("user/create_bot")
    suspend fun createBot(@Body params: Map<String, Any>): Any
    
    @POST("u/del_user_role")
    suspend fun deleteUserRole(@Body params: Map<String, String>): Any
    
    @POST("user/update_bot")
    suspend fun updateBot(@Body params: Map<String, Any>): Any
    
    @POST("user/my_bot")
    suspend fun getMyBots(@Body params: Map<String, Int?>): Map<String, List<MyRole>>
    
    /**
     * The id goes through Query as a plain Int named "id" instead of inside a map. This is the only
     * call here shaped that way.
     */
    @POST("user/my_bot_info")
    suspend fun getMyBotInfo(@Query("id") id: Int): RoleRemotePhotos
    
    @POST("common/bot_card_config")
    suspend fun getBotCardConfig(@Body params: Map<String, String>): CreatePhotoConfig
    
    @POST("u/del")
    suspend fun deleteUser(@Body params: Map<String, String>): Any
    
    @POST("u/deal_act_item")
    suspend fun dealActItem(@Body params: Map<String, Any>): Any
    
    @POST("u/message_detail")
    suspend fun getMessageDetail(@Body params: Map<String, Int>): Any
    
    @POST("u/del_message")
    suspend fun deleteMessage(@Body params: Map<String, Int>): Any
    
    @POST("u/del_user_card")
    suspend fun deleteUserCard(@Body params: Map<String, String>): Any
    
    @POST("u/role/memory")
    suspend fun getRoleMemory(@Body params: Map<String, Int>): List<ChatMemory>
    
    @POST("u/role/memory_chat")
    suspend fun getRoleMemoryChat(@Body params: Map<String, Int>): List<MemoryMsg>
    
    /**
     * This is the only call typed as ApiResp<Any> rather than a bare payload type, so callers
     * handle that wrapper type directly.
     */
    @POST("u/reset_pd")
    suspend fun resetPassword(@Body params: Map<String, Any>): ApiResp<Any>
    
    @POST("u/v2/task_list")
    suspend fun getTaskList(@Body params: Map<String, String>): List<MyTask>
    
    /**
     * This call sits in UserApi but uses the girl/ prefix. So do the role tag and period calls
     * below, and getSmartPrice uses task/.
     */
    @POST("girl/character/list")
    suspend fun getPersonalities(@Body params: Map<String, String>): List<Personality>
    
    @POST("u/sign")
    suspend fun sign(@Body params: Map<String, Int>): GemPoint
    
    @POST("u/sign_list")
    suspend fun getSignList(): DailyReword
    
    @POST("u/chatting_list")
    suspend fun getChattingList(@Body params: Map<String, Int>): List<ChatListBean>
    
    @POST("girl/role_tag/list")
    suspend fun getRoleTags(): List<UserTag>
    
    @POST("girl/role_tag/bind")
    suspend fun bindRoleTag(@Body params: Map<String, Any>): Any
    
    @POST("u/report_v2")
    suspend fun reportUser(@Body params: Map<String, Any>): Any
    
    @POST("task/ai_role_info_cost")
    suspend fun getSmartPrice(): SmartPrice

    @POST("girl/period/set")
    suspend fun setPeriodConfig(@Body params: Map<String, Any>): Any
    
    @POST("girl/period/setting/info")
    suspend fun getPeriodSettingInfo(@Body params: Map<String, String>): PeriodConfig
    
    /**
     * Returns an Int, like addNote in GirlApi. Its values must be Strings, while editPeriodHistory
     * accepts mixed types.
     */
    @POST("girl/period/history/add")
    suspend fun addPeriodHistory(@Body params: Map<String, String>): Int
    
    @POST("girl/period/history/list")
    suspend fun getPeriodHistory(@Body params: Map<String, Int>): PeriodBean
    
    @POST("girl/period/history/stat")
    suspend fun getPeriodStatistics(@Body params: Map<String, String>): PeriodStatistics
    
    @POST("girl/period/history/del")
    suspend fun deletePeriodHistory(@Body params: Map<String, Int>): Any
    
    @POST("girl/period/history/edit")
    suspend fun editPeriodHistory(@Body params: Map<String, Any>): Any
    
    @POST("u/role_card/my/list")
    suspend fun getMyCards(@Body params: Map<String, Int>): List<MyCard>
    
    /**
     * Also returns List<MyCard>, like getMyCards, so a detail lookup still yields a list that
     * callers should check for emptiness.
     */
    @POST("u/role_card/my/detail")
    suspend fun getMyCardDetail(@Body params: Map<String, Int>): List<MyCard>
    
    /**
     * Uses the moment_card path, which is separate from the role_card list and detail paths above.
     */
    @POST("u/moment_card/my/del")
    suspend fun deleteMomentCard(@Body params: Map<String, Int>): Any
}
