/*
 * Declares the user-side suspending calls: account info and login, messages, collections, points
 * and VIP, share codes, user-made bots and cards, role memory, sign-in, role tags, period tracking
 * and reports. Paths span the u/, user/, common/, girl/ and task/ prefixes. Most calls take one
 * a_2-marked map and a few take none. updateUser takes a UserUpdateData object, and getMyBotInfo
 * takes a single Int through t_2 under the name "id". UserApiClient.api is the only instance
 * shown.
 */
package app.api

import ca.a_2
import ca.o_2
import ca.t_2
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

interface UserApi {
    
    @o_2("u/info")
    suspend fun getUserInfo(): UserInfoData
    
    /**
     * Returns a raw Map<String, Any>, so callers must check each value's runtime type before
     * casting it.
     */
    @o_2("u/login")
    suspend fun login(@a_2 params: Map<String, Any>): Map<String, Any>
    
    @o_2("u/name")
    suspend fun getUserNames(): Map<String, List<String>>
    
    /**
     * The body is a typed UserUpdateData rather than a map. The updated UserInfoData comes back,
     * so callers can refresh without calling getUserInfo again.
     */
    @o_2("u/update")
    suspend fun updateUser(@a_2 updateData: UserUpdateData): UserInfoData
    
    @o_2("u/set_chat_info")
    suspend fun setChatInfo(@a_2 params: Map<String, Any>): Any
    
    /**
     * The list arrives wrapped in a map of String to List<MsgCenter>. The key holding it is set by
     * the response, not by this declaration.
     */
    @o_2("u/message_list_v2")
    suspend fun getMessageList(@a_2 params: Map<String, Int>): Map<String, List<MsgCenter>>
    
    @o_2("u/collect")
    suspend fun collect(@a_2 params: Map<String, Int>): Any
    
    @o_2("u/my_collect_list")
    suspend fun getMyCollectList(@a_2 params: Map<String, Int>): List<ChatListBean>
    
    @o_2("u/read_all_message")
    suspend fun readAllMessage(): Any
    
    /**
     * The map's value type limits what can be sent: only String values here, while collect and
     * sign accept only Int values.
     */
    @o_2("u/get_point")
    suspend fun getPoint(@a_2 params: Map<String, String>): Map<String, Int>
    
    @o_2("u/user_point_record")
    suspend fun getUserPointRecord(@a_2 params: Map<String, Any>): List<GemHis>
    
    @o_2("u/vip_status")
    suspend fun getVipStatus(@a_2 params: Map<String, String>): ProStatus
    
    @o_2("u/bind_email")
    suspend fun bindEmail(@a_2 params: Map<String, String>): Any
    
    @o_2("common/vip_list")
    suspend fun getVipList(@a_2 params: Map<String, String>): Map<String, List<SubData>>
    
    @o_2("u/write_code")
    suspend fun writeCode(@a_2 params: Map<String, String>): Map<String, Int>
    
    @o_2("u/get_code_info")
    suspend fun getShareCodeInfo(@a_2 params: Map<String, String>): ShareCode
    
    @o_2("u/vip_receive")
    suspend fun receiveVip(@a_2 params: Map<String, String>): Any
    
    @o_2("u/message_unread_num")
    suspend fun getUnreadMessageNum(): Map<String, Int>
    
    @o_2("u/get_act_list")
    suspend fun getActList(@a_2 params: Map<String, String>): RechargeBean
    
    @o_2("common/pro_list")
    suspend fun getProList(@a_2 params: Map<String, String>): WalletBean
    
    @o_2("user/create_bot")
    suspend fun createBot(@a_2 params: Map<String, Any>): Any
    
    @o_2("u/del_user_role")
    suspend fun deleteUserRole(@a_2 params: Map<String, String>): Any
    
    @o_2("user/update_bot")
    suspend fun updateBot(@a_2 params: Map<String, Any>): Any
    
    @o_2("user/my_bot")
    suspend fun getMyBots(@a_2 params: Map<String, Int>): Map<String, List<MyRole>>
    
    /**
     * The id goes through t_2 as a plain Int named "id" instead of inside a map. This is the only
     * call here shaped that way.
     */
    @o_2("user/my_bot_info")
    suspend fun getMyBotInfo(@t_2("id") id: Int): RoleRemotePhotos
    
    @o_2("common/bot_card_config")
    suspend fun getBotCardConfig(@a_2 params: Map<String, String>): CreatePhotoConfig
    
    @o_2("u/del")
    suspend fun deleteUser(@a_2 params: Map<String, String>): Any
    
    @o_2("u/deal_act_item")
    suspend fun dealActItem(@a_2 params: Map<String, Any>): Any
    
    @o_2("u/message_detail")
    suspend fun getMessageDetail(@a_2 params: Map<String, Int>): Any
    
    @o_2("u/del_message")
    suspend fun deleteMessage(@a_2 params: Map<String, Int>): Any
    
    @o_2("u/del_user_card")
    suspend fun deleteUserCard(@a_2 params: Map<String, String>): Any
    
    @o_2("u/role/memory")
    suspend fun getRoleMemory(@a_2 params: Map<String, Int>): List<ChatMemory>
    
    @o_2("u/role/memory_chat")
    suspend fun getRoleMemoryChat(@a_2 params: Map<String, Int>): List<MemoryMsg>
    
    /**
     * This is the only call typed as ApiResp<Any> rather than a bare payload type, so callers
     * handle that wrapper type directly.
     */
    @o_2("u/reset_pd")
    suspend fun resetPassword(@a_2 params: Map<String, Any>): ApiResp<Any>
    
    @o_2("u/v2/task_list")
    suspend fun getTaskList(@a_2 params: Map<String, String>): List<MyTask>
    
    /**
     * This call sits in UserApi but uses the girl/ prefix. So do the role tag and period calls
     * below, and getSmartPrice uses task/.
     */
    @o_2("girl/character/list")
    suspend fun getPersonalities(@a_2 params: Map<String, String>): List<Personality>
    
    @o_2("u/sign")
    suspend fun sign(@a_2 params: Map<String, Int>): GemPoint
    
    @o_2("u/sign_list")
    suspend fun getSignList(): DailyReword
    
    @o_2("u/chatting_list")
    suspend fun getChattingList(@a_2 params: Map<String, Int>): List<ChatListBean>
    
    @o_2("girl/role_tag/list")
    suspend fun getRoleTags(): List<UserTag>
    
    @o_2("girl/role_tag/bind")
    suspend fun bindRoleTag(@a_2 params: Map<String, Any>): Any
    
    @o_2("u/report_v2")
    suspend fun reportUser(@a_2 params: Map<String, Any>): Any
    
    @o_2("task/ai_role_info_cost")
    suspend fun getSmartPrice(): SmartPrice

    @o_2("girl/period/set")
    suspend fun setPeriodConfig(@a_2 params: Map<String, Any>): Any
    
    @o_2("girl/period/setting/info")
    suspend fun getPeriodSettingInfo(@a_2 params: Map<String, String>): PeriodConfig
    
    /**
     * Returns an Int, like addNote in GirlApi. Its values must be Strings, while editPeriodHistory
     * accepts mixed types.
     */
    @o_2("girl/period/history/add")
    suspend fun addPeriodHistory(@a_2 params: Map<String, String>): Int
    
    @o_2("girl/period/history/list")
    suspend fun getPeriodHistory(@a_2 params: Map<String, Int>): PeriodBean
    
    @o_2("girl/period/history/stat")
    suspend fun getPeriodStatistics(@a_2 params: Map<String, String>): PeriodStatistics
    
    @o_2("girl/period/history/del")
    suspend fun deletePeriodHistory(@a_2 params: Map<String, Int>): Any
    
    @o_2("girl/period/history/edit")
    suspend fun editPeriodHistory(@a_2 params: Map<String, Any>): Any
    
    @o_2("u/role_card/my/list")
    suspend fun getMyCards(@a_2 params: Map<String, Int>): List<MyCard>
    
    /**
     * Also returns List<MyCard>, like getMyCards, so a detail lookup still yields a list that
     * callers should check for emptiness.
     */
    @o_2("u/role_card/my/detail")
    suspend fun getMyCardDetail(@a_2 params: Map<String, Int>): List<MyCard>
    
    /**
     * Uses the moment_card path, which is separate from the role_card list and detail paths above.
     */
    @o_2("u/moment_card/my/del")
    suspend fun deleteMomentCard(@a_2 params: Map<String, Int>): Any
}
