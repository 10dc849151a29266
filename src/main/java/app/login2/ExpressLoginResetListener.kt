/*
 * Dialog click listener that clears several login-related singletons by passing null to them, then
 * writes express_login_allowed as false to the login manager's preferences.
 */
package app.login2

import android.content.DialogInterface
import app.crash3.CrashShield
import com.facebook.c_2
import com.facebook.login.widget.LoginButton
import com.facebook.n_2
import m1.LoginManager

class ExpressLoginResetListener(
    private val loginManager: LoginManager
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The ignore check and the crash report both use LoginButton.b_2's class, so they must
        // name the same class.
        if (CrashShield.isIgnored(LoginButton.b_2::class.java)) return
        try {
            val settings = c_2.f
            settings.a().c(null, true)
            com.facebook.d_2.b_2.a(null)
            n_2.d.a().a(null, true)
            val prefs = loginManager.c
            prefs.edit()
                .putBoolean("express_login_allowed", false)
                .apply()
        } catch (e: Throwable) {
            CrashShield.reportCrash(LoginButton.b_2::class.java, e)
        }
    }
}
