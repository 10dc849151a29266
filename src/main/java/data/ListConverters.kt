/*
 * Room type converters for the list columns of CreateRoleCache (search tags, card photos,
 * scenarios): each list is stored as its JSON text. Reading back, a null, empty or unreadable text
 * gives an empty list; writing, a list that cannot be serialized is stored as an empty string.
 */
package data

import androidx.room.TypeConverter
import app.json.MoshiFactory
import app.json.TypeReference
import com.prirazo.john.base.room.cr.RoleCachePhoto
import com.prirazo.john.base.room.cr.RoleScen

object ListConverters {
    @TypeConverter
    @JvmStatic
    fun searchTagsFromString(content: String?): List<String> = runCatching {
        MoshiFactory.createMoshi().adapter<List<String>>(object : TypeReference<List<String>>() {}.type).fromJson(content ?: "")
    }.getOrNull() ?: mutableListOf()

    @TypeConverter
    @JvmStatic
    fun searchTagsToString(list: List<String>): String = runCatching {
        MoshiFactory.createMoshi().adapter<List<String>>(object : TypeReference<List<String>>() {}.type).toJson(list)
    }.getOrDefault("")

    @TypeConverter
    @JvmStatic
    fun cardListFromString(content: String?): List<RoleCachePhoto> = runCatching {
        MoshiFactory.createMoshi().adapter<List<RoleCachePhoto>>(object : TypeReference<List<RoleCachePhoto>>() {}.type).fromJson(content ?: "")
    }.getOrNull() ?: mutableListOf()

    @TypeConverter
    @JvmStatic
    fun cardListToString(list: List<RoleCachePhoto>): String = runCatching {
        MoshiFactory.createMoshi().adapter<List<RoleCachePhoto>>(object : TypeReference<List<RoleCachePhoto>>() {}.type).toJson(list)
    }.getOrDefault("")

    @TypeConverter
    @JvmStatic
    fun scenarioListFromString(content: String?): List<RoleScen> = runCatching {
        MoshiFactory.createMoshi().adapter<List<RoleScen>>(object : TypeReference<List<RoleScen>>() {}.type).fromJson(content ?: "")
    }.getOrNull() ?: mutableListOf()

    @TypeConverter
    @JvmStatic
    fun scenarioListToString(list: List<RoleScen>): String = runCatching {
        MoshiFactory.createMoshi().adapter<List<RoleScen>>(object : TypeReference<List<RoleScen>>() {}.type).toJson(list)
    }.getOrDefault("")
}
