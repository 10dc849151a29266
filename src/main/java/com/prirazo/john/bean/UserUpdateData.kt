/*
 * Carries the profile fields sent as a user update in JSON. Any field the caller leaves out takes
 * its value from the user info stored in AppPrefs, read at construction time, so building it with
 * no arguments echoes the stored profile with one change: fcmToken comes from the stored Firebase
 * token.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.helper.AppPrefs

@JsonClass(generateAdapter = true)
data class UserUpdateData(
    @Json(name = "nick_name") var nickname: String = AppPrefs.userInfo?.name ?: "",
    @Json(name = "avatar_url") var avatar: String = AppPrefs.userInfo?.headImg ?: "",
    @Json(name = "age") val age: Int = AppPrefs.userInfo?.age ?: 18,
    @Json(name = "gender") var gender: Int = AppPrefs.userInfo?.gender ?: 0,
    @Json(name = "nsfw") var nsfw: Int = AppPrefs.userInfo?.nsfwStatus ?: 0,
    @Json(name = "fcm_token") var fcmToken: String = AppPrefs.firebaseToken,
    @Json(name = "birthday_date") var birthday: String = AppPrefs.userInfo?.birthday ?: "",
    @Json(name = "gender_pop_once") var genderPopOnce: Int = AppPrefs.userInfo?.genderPopOnce ?: 0,
)
