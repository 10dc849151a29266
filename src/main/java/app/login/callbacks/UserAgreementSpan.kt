/*
 * Clickable span for the agreement text that opens the user policy page in WebActivity, titled
 * with the agreement_2 string from the given OpenActivity.
 */
package app.login.callbacks

import android.text.style.ClickableSpan
import android.view.View
import com.prirazo.john.base.base.WebActivity
import com.prirazo.john.ui.login.OpenActivity
import com.soleman.boylove.R

class UserAgreementSpan(private val activity: OpenActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.openUrl(
            activity,
            activity.getString(R.string.agreement_2),
            "https://www.policies.example/user-policy.html"
        )
    }
}
