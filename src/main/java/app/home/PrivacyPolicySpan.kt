/*
 * Clickable text span for the age-gate dialog that opens the privacy policy page in WebActivity,
 * titled with the agreement_4 string.
 */
package app.home

import android.text.style.ClickableSpan
import android.view.View
import com.prirazo.john.base.base.WebActivity
import com.soleman.boylove.R

class PrivacyPolicySpan(private val fragment: AgeGateDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.openUrl(
            fragment.requireActivity(),
            fragment.getString(R.string.agreement_4),
            "https://www.policy-host.example/privacy-policy.html"
        )
    }

}
