/*
 * Runnable that shows the app settings' login tool tip (nux content) over the button in the button's
 * tool tip style, only when the settings are non-null, the tool tip is enabled and the button is
 * visible.
 */
package app.login2

import android.view.View
import app.crash3.CrashShield
import com.facebook.login.widget.LoginButton
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.ToolTipPopup

class LoginButtonTask(
    private val button: LoginButton,
    private val loginType: FetchedAppSettings?
) : Runnable {
    override fun run() {
        if (CrashShield.isIgnored(button)) return
        try {
            // Only show the tooltip while the button is on screen
            if (loginType == null || !loginType.nuxEnabled || button.visibility != View.VISIBLE) return
            ToolTipPopup(loginType.nuxContent, button).apply { setStyle(button.toolTipStyle); setNuxDisplayTime(button.toolTipDisplayTime); show() }
        } catch (e: Throwable) {
            // Errors are reported against the button, not rethrown.
            CrashShield.reportCrash(button, e)
        }
    }
}
