/*
 * A Moshi model of the user profile that maps snake_case JSON keys to properties, each falling
 * back to its default when its key is absent. The status property defaults to 1, while the other
 * numbers default to 0. Entries in bind_tag_list are parsed as TagList objects, and vip_expire_int
 * fills vipExpireTime.
 */
package com.dornetra.chat_base.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoData(
        @Json(name = "ad_buy_page_max_num") val adBuyPageMaxNum: Int = 0,
        @Json(name = "ad_buy_page_num") val adBuyPageNum: Int = 0,
        @Json(name = "ad_chat_page_interval") val adChatPageInterval: Int = 0,
        @Json(name = "ad_normal_max_num") val adNormalMaxNum: Int = 0,
        @Json(name = "ad_normal_num") val adNormalNum: Int = 0,
        @Json(name = "age") val age: Int = 0,
        @Json(name = "fcm_tag") val fcmTag: List<String> = emptyList(),
        @Json(name = "gender") val gender: Int = 0,
        @Json(name = "head_img") val headImg: String = "",
        @Json(name = "id") val id: Int = 0,
        @Json(name = "name") val name: String = "",
        @Json(name = "is_pay") val isPay: Int = 0,
        @Json(name = "email") val email: String = "",
        @Json(name = "vip_level") val vipLevel: Int = 0,
        @Json(name = "vip_expire_int") val vipExpireTime: Long = 0L,
        @Json(name = "nsfw_status") val nsfwStatus: Int = 0,
        @Json(name = "point") val point: Int = 0,
        @Json(name = "status") val status: Int = 1,
        @Json(name = "birthday_date") val birthday: String = "",
        @Json(name = "gender_pop_once") val genderPopOnce: Int = 0,
        @Json(name = "bind_tag_list") val tagList: List<TagList> = emptyList()
) {
    fun isVip(): Boolean {
        // Returns true only when vipLevel is one of the four listed values; any other level,
        // including the default 0, gives false.
        return listOf(12, 7, 11, 6).contains(vipLevel)
    }
}
