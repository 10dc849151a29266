/*
 * Holds an optional first_pay WalletGem and a list of WalletGem entries, empty by default.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletBean(
    @Json(name = "first_pay")
    val firstGem: WalletGem? = null,
    @Json(name = "list")
    val list: List<WalletGem> = emptyList()
)
