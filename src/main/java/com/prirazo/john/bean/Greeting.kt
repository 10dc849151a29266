/*
 * Holds a greeting payload mapped from snake_case JSON keys. Every property has a default: false,
 * "", 0 or an empty RoleInfo.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Greeting(
    @Json(name = "can_chat") val canChat: Boolean = false,
    @Json(name = "id") val id: String = "",
    @Json(name = "point") val point: String = "",
    @Json(name = "reason") val reason: Int = 0,
    @Json(name = "reply") val reply: String = "",
    @Json(name = "scenario_id") val scenarioId: Int = 0,
    @Json(name = "role_info") val roleInfo: RoleInfo = RoleInfo()
) {
    /**
     * Nested role data, read and written by its own adapter, which the outer Greeting adapter uses
     * for role_info.
     */
    @JsonClass(generateAdapter = true)
    data class RoleInfo(
        @Json(name = "avatar") val avatar: String = "",
        @Json(name = "name") val name: String = "",
        @Json(name = "show_id") val showId: Int = 0
    )
}
