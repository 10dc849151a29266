/*
 * Turns stored JSON into a Scenario list for Room via the shared Moshi adapter; malformed JSON or
 * a null parse yields an empty list instead of an exception.
 */
package app.profile

import androidx.room.TypeConverter
import app.json.MoshiFactory
import app.json.TypeReference
import com.prirazo.john.bean.Scenario
import com.squareup.moshi.internal.Util

object ScenarioConverter {
    @TypeConverter
    @JvmStatic
    fun parseScenarios(content: String): List<Scenario> {
        val type = object : TypeReference<List<Scenario>>() {}.type
        val result = runCatching {
            MoshiFactory.createMoshi().adapter<List<Scenario>>(type, Util.NO_ANNOTATIONS, null).fromJson(content)
        }
        return (result.getOrNull() as List<Scenario>?) ?: arrayListOf()
    }
}
