/*
 * Deletes the account through the API, clears the local login, then starts OpenActivity with a
 * "logout" extra and finishes the settings screen.
 */
package app.mine

import android.content.Intent
import androidx.core.os.bundleOf
import app.api.UserApiClient
import app.image.UserUtil
import com.prirazo.john.ui.login.OpenActivity
import com.prirazo.john.ui.mine.SettingActivity

class LogoutJob(
    private val activity: SettingActivity
) {
    suspend fun run() {
        // A failure here throws before the local logout, so the local login is not cleared.
        UserApiClient.api.deleteUser(emptyMap())
        UserUtil.logout()
        val intent = Intent(activity, OpenActivity::class.java)
        intent.addFlags(32768)
        intent.addFlags(268435456)
        val bundle = bundleOf("logout" to true)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.finish()
    }
}
