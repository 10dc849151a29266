/*
 * Holds a creation cost with a model list and card parameters, each taking its default when its
 * JSON key is absent.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateImage(
    @Json(name = "cost") val cost: Int = 0,
    @Json(name = "model_list") val genModelList: GenModelList = GenModelList(),
    @Json(name = "param_list") val cardParam: CardParam = CardParam()
)
