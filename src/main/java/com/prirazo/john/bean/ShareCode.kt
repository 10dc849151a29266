/*
 * Holds an invite and share payload read from JSON, with every field defaulted so its adapter can
 * build it when keys are missing.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareCode(
  @Json(name = "invite_code")
  val inviteCode: String = "",
  @Json(name = "invite_uid")
  val inviteUid: Int = 0,
  @Json(name = "invite_user_code")
  val inviteUserCode: String = "",
  @Json(name = "lang")
  val lang: String = "",
  @Json(name = "share_content")
  val shareContent: String = "",
  @Json(name = "status")
  val status: Int = 0
)
