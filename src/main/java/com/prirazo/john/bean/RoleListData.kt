/*
 * Describes a role as received in JSON, with a default for every field, so a missing key decodes
 * as zero, empty or false, and can store the role in a local profile cache. saveToCache asks the
 * repository whether a profile with this id exists. If not, it inserts a CacheProfile built from
 * these fields; otherwise it hands this object to RoleProfileUpdate in a coroutine on the
 * repository's main scope.
 */
package com.prirazo.john.bean

import app.chat.RoleProfileUpdate
import app.profile.applyUpdateCoroutine
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.base.room.robot.ProfileDatabase
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.launch
import util.ProfileKeys

/**
 * Equality, hashCode, copy and toString come only from these constructor properties.
 */
@JsonClass(generateAdapter = true)
data class RoleListData(
    @Json(name = "avatar")
    val avatar: Map<String, String> = emptyMap(),
    @Json(name = "avatar_detail")
    val avatarDetail: String = "",
    @Json(name = "background_img")
    val backgroundImg: String = "",
    @Json(name = "card_num")
    val cardNum: Int = 0,
    @Json(name = "gift_num")
    val giftNum: Int = 0,
    @Json(name = "collect_num")
    val collectNum: Int = 0,
    @Json(name = "cover_image")
    val coverImage: Map<String, String> = emptyMap(),
    @Json(name = "first_message")
    val firstMessage: String = "",
    @Json(name = "gender")
    val gender: Int = 0,
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "intimacy_value")
    val intimacyValue: Int = 0,
    @Json(name = "is_collect")
    val isCollect: Boolean = false,
    @Json(name = "is_vip")
    val isVip: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "personality")
    val personality: String = "",
    @Json(name = "point")
    val point: Int = 0,
    @Json(name = "role_id")
    val roleId: Int = 0,
    @Json(name = "scenario")
    val scenario: String = "",
    @Json(name = "show_id")
    val showId: String = "",
    @Json(name = "tag_list")
    val roleTag: List<Map<String, String>> = emptyList(),
    @Json(name = "type")
    val type: Int = 0,
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "user_info")
    val userInfo: Map<String, String> = emptyMap(),
) {
    /**
     * Declared in the body, so subRoles and position are left out of equals, hashCode, copy and
     * toString; two roles that differ only here compare equal.
     */
    var subRoles: MutableList<RoleListData> = ArrayList()
    var position = -100
    /**
     * In the insert branch this returns after the insert finishes, but in the update branch it
     * returns as soon as the coroutine is launched, without waiting for the update.
     */
    suspend fun saveToCache() {
        val hasProfile = RobotRepositoryImpl.hasProfile(id)
        if (!hasProfile){
            // A missing avatar url or user name becomes an empty string and a missing user id
            // becomes 0, but a non-numeric user id makes toInt throw. Tags are joined with the
            // default comma-and-space separator, and a tag without a name shows as the text null:
            // [{name=a},{}] gives "a, null".
            ProfileDatabase.instance.value.profileDao().insertProfile(
                CacheProfile(
                    cacheId = ProfileKeys.keyOf(id),
                    avatar = avatar["url"] ?: "",
                    id = id,
                    intimacyValue = intimacyValue,
                    canGetImage = false,
                    scenario = scenario,
                    name = name,
                    cardNum = cardNum,
                    personality = personality,
                    point = point,
                    gender = gender,
                    isCollect = if (isCollect) 1 else 0, // stored as an int instead of a boolean
                    collectNum = collectNum,
                    background = backgroundImg,
                    userName = userInfo["name"] ?: "",
                    userId = userInfo["id"]?.toInt() ?: 0,
                    roleTag = roleTag.joinToString { it["name"] ?: "null" }
                )
            )
        }else{
            RobotRepositoryImpl.mainScope.launch {
                // RoleProfileUpdate (kind 0) copies this role's fields into the cached profile with
                // this id.
                applyUpdateCoroutine(id, RoleProfileUpdate(this@RoleListData, 0))
            }

        }
    }
}
