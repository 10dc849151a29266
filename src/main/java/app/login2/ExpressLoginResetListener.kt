/*
 * Dialog click listener that logs out through the login manager: it clears the current access
 * token, authentication token and profile, and writes express_login_allowed as false to the login
 * manager's preferences.
 */
package app.login2

import android.content.DialogInterface
import app.crash3.CrashShield
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton

class ExpressLoginResetListener(
    private val loginManager: LoginManager
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The ignore check and the crash report both use LoginButton's class, so they must
        // name the same class.
        if (CrashShield.isIgnored(LoginButton::class.java)) return
        try {
            loginManager.logOut()
        } catch (e: Throwable) {
            CrashShield.reportCrash(LoginButton::class.java, e)
        }
    }
}
