/*
 * The chat-list ad banner's timer: after the banner is used it is hidden (chatTimerState false)
 * for the user's ad_chat_page_interval seconds, then offered again (true). fetchJob is the running
 * timer, so a new one can replace it.
 */
package ads

import app.helper.AppPrefs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

object AdState {
    var fetchJob: Job? = null

    val chatTimerState = MutableStateFlow(true)
}

suspend fun triggerChatTimer() {
    AdState.chatTimerState.value = false
    delay((AppPrefs.userInfo?.adChatPageInterval ?: 0) * 1000L)
    AdState.chatTimerState.value = true
}
