/*
 * Wraps the RemotePhoto list read from JSON key card_list, default empty.
 */
package com.prirazo.john.bean

import l7.Json
import l7.JsonClass

@JsonClass(generateAdapter = true)
data class RoleRemotePhotos(
    @Json(name = "card_list")
    val images: List<RemotePhoto> = emptyList()
)
