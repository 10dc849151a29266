/*
 * The common base of every row in the conversation list. Each row carries an id (the position it
 * was built with), the role it belongs to, a version that most subclasses use as their type, its
 * text, and whether it was withdrawn. isSent is true only for what the user sent (ContentMessage);
 * replies and list markers leave it false. previousMessageId links a reply to the message before
 * it while a reply is typed out.
 */
package app.chat.conversation

import android.os.Parcelable

abstract class BaseMessage(
    position: Int = 0,
    open val roleId: Int = 0,
    val version: Int = 0,
    message: String = "",
    isWithdraw: Boolean = false,
    open val isSent: Boolean = false
) : Parcelable {

    open var id: Int = position

    open val type: Int get() = version

    open var message: String = message

    open val isRevoked: Boolean = isWithdraw

    var previousMessageId: Int = 0

    /** Picked for a moment; the first four selectable messages are picked by default. */
    var flagged: Boolean = false

    /** Audio rows match a playback update only against rows from the same side. */
    val fromMe: Boolean get() = isSent

    /** The text shown or copied for this row; subclasses with a separate transcript return it. */
    open val text: String get() = message

    open fun isReady(): Boolean = true
}
