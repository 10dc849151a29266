/*
 * Returns the tag_name entry of a tag map, or an empty string when it is missing or null.
 */
package com.prirazo.john.base.room.robot

object TagNameExtractor : (Map<String, Any>) -> String {
    override fun invoke(tag: Map<String, Any>): String {
        return tag["tag_name"] as String? ?: ""
    }

}
