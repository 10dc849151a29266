/*
 * Holds a possibly null list of Scenario under the JSON key scenario_list.
 */
package com.prirazo.john.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScenarioWrapper(
    @Json(name = "scenario_list") val list: List<Scenario>? = emptyList()
)
