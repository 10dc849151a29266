/*
 * Reads "tag_name" from the map, returning an empty string if it is not there.
 */
package app.chat

object TagNameSelectorFour : (Map<String, String>) -> String {
    override fun invoke(map: Map<String, String>): String = map["tag_name"] ?: ""
}
