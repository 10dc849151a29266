/*
 * Message predicate that is true when the message's id equals the given gender value.
 */
package app.chat2

import app.chat.conversation.BaseMessage

class GenderFilter(
    private val gender: Int
) : (BaseMessage) -> Boolean {
    override fun invoke(p1: BaseMessage): Boolean = p1.id == gender
}
