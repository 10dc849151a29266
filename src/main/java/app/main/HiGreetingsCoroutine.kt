/*
 * Fetches the first-login greeting in the saved robot language; when data comes back, it marks the
 * greeting as shown for the current user and emits it on eventFlow.
 */
package app.main

import app.api.ChatApiProvider
import app.helper.AppPrefs
import com.prirazo.john.ui.MainActivity

suspend fun MainActivity.getHiGreetingAndShow() {
    val api = ChatApiProvider.api
    val params = mapOf("convey_code" to "FIRST_LOGIN_GREET", "lang" to AppPrefs.robotLanguage.code)
    val data = api.fetchGreeting(params)
    if (data != null) {
        // Remember per user that the greeting was shown
        val kvStore = AppPrefs.getKvStore()
        val userInfo = AppPrefs.userInfo
        val uId = userInfo?.id
        // A null user id gives the key greetingnull.
        kvStore.put(true, "greeting$uId")
        eventFlow.emit(data)
    }
}
