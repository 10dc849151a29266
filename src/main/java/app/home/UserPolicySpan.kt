/*
 * Clickable text span for the age-gate dialog that opens the user policy page in WebActivity,
 * titled with the agreement_2 string.
 */
package app.home

import android.text.style.ClickableSpan
import android.view.View
import com.prirazo.john.base.base.WebActivity
import com.soleman.boylove.R

class UserPolicySpan(private val fragment: AgeGateDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        WebActivity.openUrl(
            fragment.requireActivity(),
            fragment.getString(R.string.agreement_2), "https://www.policy-host.example/user-policy.html"
        )
    }

}
