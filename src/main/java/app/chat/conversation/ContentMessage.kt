/*
 * A message the user sent (text or voice). isPlayed marks a send that got no reply, which shows
 * the retry button; isHidden hides the copy action for content kept private.
 */
package app.chat.conversation

abstract class ContentMessage(
    id: Int,
    roleId: Int,
    version: Int,
    message: String
) : BaseMessage(id, roleId, version, message, false, true) {

    var isPlayed: Boolean = false

    var isHidden: Boolean = false
}
