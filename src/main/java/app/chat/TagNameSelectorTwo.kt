/*
 * Picks "tag_name" from a tag map, defaulting to an empty string when missing.
 */
package app.chat

object TagNameSelectorTwo : (Map<String, String>) -> String {

    override fun invoke(map: Map<String, String>): String = map["tag_name"] ?: ""

}
