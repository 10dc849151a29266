/*
 * Models one chat-list entry read from the server and, through saveProfile, copies it into the
 * local profile cache. saveProfile first asks RobotRepositoryImpl whether a profile with this id
 * already exists. If one does, the whole bean goes to updateProfile. Otherwise a CacheProfile is
 * built from selected fields and inserted through the profile DAO. saveProfile is a suspend
 * function, so it must be called from a coroutine.
 */
package com.prirazo.john.bean

import util.ProfileKeys
import app.chat.ChatListProfileUpdater
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.base.room.robot.ProfileDatabase
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator builds the adapter for this class. Every
 * property has a default, so a missing JSON key falls back to 0, false, an empty string or an
 * empty collection. Only chatModel, userInfo and tagList are declared nullable, and saveProfile
 * reads userInfo and tagList through safe calls.
 */
@JsonClass(generateAdapter = true)
data class ChatListBean(
    @Json(name = "ai_type") val aiType: Int = 0,
    @Json(name = "app_id") val appId: Int = 0,
    @Json(name = "app_name") val appName: String = "",
    @Json(name = "avatar") val avatar: Map<String, String> = mapOf(),
    @Json(name = "avatar_detail") val avatarDetail: String = "",
    @Json(name = "background_img") val backgroundImg: String = "",
    @Json(name = "bot_id") val botId: Int = 0,
    @Json(name = "brainwash_template_id") val brainwashTemplateId: Int = 0,
    @Json(name = "c_time") val cTime: String = "",
    @Json(name = "card_num") val cardNum: Int = 0,
    @Json(name = "category") val category: Int = 0,
    @Json(name = "chat_dec") val chatDec: String = "",
    @Json(name = "chat_example") val chatExample: String = "",
    @Json(name = "chat_gender") val chatGender: Int = 0,
    @Json(name = "chat_model") val chatModel: Map<String , String>? = mapOf(),
    @Json(name = "chat_name") val chatName: String = "",
    @Json(name = "chat_num") val chatNum: Int = 0,
    @Json(name = "click_num") val clickNum: Int = 0,
    @Json(name = "collect_num") val collectNum: Int = 0,
    @Json(name = "cover_image") val coverImage: Map<String, String> = mapOf(),
    @Json(name = "description") val description: String = "",
    @Json(name = "draft_id") val draftId: Int = 0,
    @Json(name = "first_message") val firstMessage: String = "",
    @Json(name = "is_cp") val isCp: Int = 0,
    @Json(name = "gender") val gender: Int = 0,
    @Json(name = "id") val id: Int = 0,
    @Json(name = "intimacy_value") val intimacyValue: Int = 0,
    @Json(name = "is_collect") val isCollect: Boolean = false,
    @Json(name = "is_translate") val isTranslate: Int = 0,
    @Json(name = "is_vip") val isVip: Int = 0,
    @Json(name = "last_chat_id") val lastChatId: Int = 0,
    @Json(name = "last_reply") val lastReply: String = "",
    @Json(name = "last_reply_time") val lastReplyTime: String = "",
    @Json(name = "last_reply_time_int") val lastReplyTimeInt: Int = 0,
    @Json(name = "min_chat_num") val minChatNum: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "personality") val personality: String = "",
    @Json(name = "point") val point: Int = 0,
    @Json(name = "pro_point") val proPoint: Int = 0,
    @Json(name = "really_collect_num") val reallyCollectNum: Int = 0,
    @Json(name = "role") val role: String = "",
    @Json(name = "scenario") val scenario: String = "",
    @Json(name = "score") val score: Int = 0,
    @Json(name = "search_tag") val searchTag: String = "",
    @Json(name = "show_id") val showId: Int = 0,
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "star") val star: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "tag_id_string") val tagIdString: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "u_time") val uTime: String = "",
    @Json(name = "unread_num") val unreadNum: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_info") val userInfo: Map<String, String>? = mapOf(),
    @Json(name = "tag_list") val tagList: List<Map<String,String>>? = listOf()
){

    // Inserts a cached profile for this bot, or updates the existing one.
    suspend fun saveProfile() {
        // The branch depends only on hasProfile(id). A false result builds a fresh CacheProfile,
        // and a true result takes the update path, so the insert below never runs for an id
        // reported as present.
        val profile = if (!RobotRepositoryImpl.hasProfile(id)) {
            // Builds the cache row from this bean: avatar takes the map's url entry or an empty
            // string, and isCollect becomes 1 or 0. canGetImage and chatMode are always false, and
            // icCp is true only when isCp is exactly 1. The user id is stored as a string in
            // userInfo and parsed here, so a missing or non-numeric id such as "abc" becomes 0.
            // Tag names are joined with the default ", " separator, so [{name=A},{name=B}] becomes
            // "A, B", and an entry without a name key adds the text null.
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
                isCollect = if (isCollect) 1 else 0,
                collectNum = collectNum,
                background = backgroundImg,
                hasChatMode = false,
                chatName = chatName,
                chatGender = chatGender,
                chatDec = chatDec,
                userName = userInfo?.getOrDefault("name", "") ?: "",
                userId = userInfo?.getOrDefault("id", "0")?.toIntOrNull() ?: 0,
                roleTag = tagList?.joinToString { "${it["name"]}" } ?: "",
                isCp = isCp == 1
            )
        }else{
            // Returns early with the result of updateProfile, passing this bean wrapped in
            // ChatListProfileUpdater, so an existing profile is never inserted again.
            return RobotRepositoryImpl.updateProfile(id, ChatListProfileUpdater(this))
        }
        // Reached only when hasProfile was false. The new row goes through the DAO of
        // ProfileDatabase.instance.value, and the insert's result is what saveProfile returns.
        return ProfileDatabase.instance.value.profileDao().insertProfile(profile)
    }
}
