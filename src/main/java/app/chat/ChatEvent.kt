/*
 * Sealed chat events, either a reply or a send, each carrying text and an id.
 */
package app.chat

sealed class ChatEvent() {

    data class Reply(val msg: String,val id:Int) : ChatEvent()
    data class Send(val msg: String,val id:Int) : ChatEvent()

}
