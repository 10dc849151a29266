/*
 * Runnable that hands the state's login text to the button's h method, only when the state is
 * non-null and successful and the button is visible.
 */
package app.login2

import android.view.View
import app.crash3.CrashShield
import com.facebook.login.widget.LoginButton
import d1.ButtonState

class LoginButtonTask(
    private val button: LoginButton,
    private val loginType: ButtonState?
) : Runnable {
    override fun run() {
        if (CrashShield.isIgnored(button)) return
        try {
            // Only show the tooltip while the button is on screen
            if (loginType == null || !loginType.isSuccess || button.visibility != View.VISIBLE) return
            button.h(loginType.loginText)
        } catch (e: Throwable) {
            // Errors are reported against the button, not rethrown.
            CrashShield.reportCrash(button, e)
        }
    }
}
