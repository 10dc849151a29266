/*
 * Opens any URL it receives in WebActivity, started from the message detail screen.
 */
package app.mine

import com.prirazo.john.base.base.WebActivity
import com.prirazo.john.ui.mine.MsgDetailActivity

class OpenUrlHandler(
    private val activity: MsgDetailActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        WebActivity.openUrl(activity, "", url)
    }
}
