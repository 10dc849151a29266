/*
 * Background image entry whose width, height and isCheck live in the class body, so equals,
 * hashCode, toString and copy ignore them.
 */
package com.prirazo.john.ui.chat.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundItem(
    @Json(name = "img_url") var imgUrl : String = "",
    @Json(name = "diy_id") val diyId : Int = -1,
    @Json(name = "is_bg") val isBg : Int = 0,
) {
    var width : Int = 0
    var height : Int = 0
    var isCheck : Boolean = false
}
