/*
 * Clickable span for the agreement text that opens the privacy policy page in WebActivity, titled
 * with the agreement_4 string from the given OpenActivity.
 */
package app.login.callbacks

import android.text.style.ClickableSpan
import android.view.View
import com.prirazo.john.base.base.WebActivity
import com.prirazo.john.ui.login.OpenActivity
import com.soleman.boylove.R

class PrivacyPolicySpan(private val activity: OpenActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.openUrl(
            activity,
            activity.getString(R.string.agreement_4),
            "https://www.policies.example/privacy-policy.html"
        )
    }
}
