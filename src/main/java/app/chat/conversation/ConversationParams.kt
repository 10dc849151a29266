/*
 * The conversation's running counters, shown above the input: free messages left, whether the bot
 * can send a picture, the intimacy value, whether the last reply raised intimacy and whether a
 * moment can be made from the messages on screen. The view model changes it in place after each
 * stream and emits it again.
 */
package app.chat.conversation

class ConversationParams(
    var freeNum: Int = 0,
    var canGetImage: Boolean? = null,
    var intimacyValue: Int? = null,
    var lastIntimacy: Boolean = false,
    var momentEnable: Boolean = false
)
