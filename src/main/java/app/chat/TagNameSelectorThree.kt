/*
 * Maps a tag entry to its "tag_name" value, or an empty string when absent.
 */
package app.chat

object TagNameSelectorThree : (Map<String, String>) -> String {

    override fun invoke(map: Map<String, String>) = map["tag_name"] ?: ""
}
