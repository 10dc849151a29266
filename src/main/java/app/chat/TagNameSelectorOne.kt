/*
 * Returns the map's "tag_name" value, or an empty string when the key is absent.
 */
package app.chat

object TagNameSelectorOne : (Map<String, String>) -> String {

    override fun invoke(map: Map<String, String>): String = map["tag_name"] ?: ""
}
