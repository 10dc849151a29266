/*
 * Reads and writes the signed-in user's state kept in AppPrefs: a token string in kvStore under
 * "loginer_token", and a stored user info object. Being logged in requires both a non-empty token
 * and stored user info. Network refreshes from UserApiClient and local edits all pass through
 * setUserData, so the ad counters are updated together with the user. Logout unsubscribes the
 * user's push topics and then clears the token, the user info, the cached share code and the
 * period calendar's ranges.
 */
package app.image

import app.api.UserApiClient
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.helper.CycleCalendar
import app.helper.TaskCenterHelper
import com.prirazo.john.bean.UserUpdateData
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging
import com.dornetra.chat_base.data.UserInfoData

object UserUtil {

    fun getToken(): String = AppPrefs.kvStore.decodeString("loginer_token", "") as String

    /**
     * Returns the stored user's id, or 0 when no user info is stored.
     */
    fun getUserLevel(): Int = AppPrefs.userInfo?.id ?: 0

    fun isLoggedIn(): Boolean =  getToken().isNotEmpty() && AppPrefs.userInfo != null


    /** 会员权限：非成人模式 且 用户 nsfwStatus 为 1 */
    fun isMember(): Boolean = AppPrefs.appConfig?.adult==false && AppPrefs.userInfo?.nsfwStatus == 1

    /** 功能启用：成人模式开启 */
    fun isFeatureEnabled(): Boolean = AppPrefs.appConfig?.adult == true

    /**
     * A null vipLevel, or a missing user, matches neither role group.
     */
    fun isRoleGroupA(): Boolean {
        val level = AppPrefs.userInfo?.vipLevel
        return level ==11 || level == 6
    }

    fun isRoleGroupB(): Boolean {
        val level = AppPrefs.userInfo?.vipLevel
        return level ==12 || level == 7
    }

    fun isAnyRoleGroup(): Boolean = isRoleGroupB() || isRoleGroupA()

    fun setUserStatus(status:Int){
        val user = AppPrefs.userInfo
        // The status is stored in the point field of a copy; with no stored user, null is passed
        // on instead.
        setUserData(user?.copy(point = status))
    }

    fun setUserData(data: UserInfoData?) {
        AppPrefs.userInfo = data
        if(data!=null){
            // The ad counters change only for non-null data, and showNormalCount is written both
            // to the property and to kvStore.
            AppPrefs.showBugCount = data.adBuyPageNum
            AppPrefs.showNormalCount = data.adNormalNum
            AppPrefs.kvStore.put(data.adNormalNum,"showNormalCount")
        }
    }

    fun logout() {
        // Each topic is unsubscribed on its own, and exceptions are swallowed so that one failure
        // does not stop the rest of the logout.
        AppPrefs.userInfo?.fcmTag?.forEach {
            try {
                Firebase.messaging.unsubscribeFromTopic(it)
            }catch (_: Exception){}
        }
        // An empty token makes getToken return "", so isLoggedIn becomes false.
        AppPrefs.kvStore.put("", "loginer_token")
        AppPrefs.userInfo = null
        TaskCenterHelper.shareCode = null
        CycleCalendar.periods.value = emptyList()
        CycleCalendar.localRanges.clear()
    }

    fun syncUserAsync() {
        if (getToken().isEmpty()) return
        AppScope.launchSafety(
            block = {
                syncUser()
            },
        )
    }

    suspend fun syncUser() {
        // getOrThrow rethrows any failure, so a failed request leaves the stored user unchanged
        // and the error reaches the caller.
        val token = runCatching {  UserApiClient.api.getUserInfo() }.getOrThrow()
        setUserData(token)
    }

    suspend fun syncUserInfo(function: (UserUpdateData.() -> Unit)?) {
        val data = UserUpdateData()
        // The caller fills in the fields to update; a null function sends a default
        // UserUpdateData.
        function?.invoke(data)
        val user = runCatching {
            UserApiClient.api.updateUser(data)
        }.getOrThrow()
        setUserData(user)
    }


}
