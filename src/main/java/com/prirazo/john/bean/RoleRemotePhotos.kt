/*
 * Wraps the RemotePhoto list read from JSON key card_list, default empty.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleRemotePhotos(
    @Json(name = "card_list")
    val images: List<RemotePhoto> = emptyList()
)
