/*
 * Blocking age confirmation dialog. It cannot be cancelled; exit ends the process, and agree
 * stores is_18_agree as true in AppPrefs before dismissing. Its agreement text joins four strings
 * and makes the second and fourth colored and clickable, opening the user and privacy policy pages
 * through the two span classes.
 */
package app.home

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import app.base.ui.BaseBindingDialogFragment
import app.helper.AppPrefs
import app.click.bindClick
import com.prirazo.john.databinding.DialogMainEighteenBinding
import com.soleman.boylove.R
import kotlin.system.exitProcess

class AgeGateDialog : BaseBindingDialogFragment<DialogMainEighteenBinding>() {

    override fun initViews() {
        // Back presses and outside taps do not close it, so only the two buttons lead out.
        isCancelable = false
        binding.exitButton.bindClick {
            exitProcess(0)
        }
        binding.agreeButton.bindClick {
            AppPrefs.getKvStore().put(true, "is_18_agree")
            dismiss()
        }
        binding.agreementText.run {
            // LinkMovementMethod lets the ClickableSpans below receive taps; without it the policy
            // words would show colored but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            text = buildSpannedString {
                append(getString(R.string.agreement_1))
                append(" ")
                val str2 = getString(R.string.agreement_2)
                val agreement2Color = this@AgeGateDialog.resources.getColor(R.color.color_FFEB4DE1)
                val agreement2ColorSpan = ForegroundColorSpan(agreement2Color)
                // The start is read before appending, so the spans cover exactly str2: with 10
                // chars so far and a 6-char str2 they run from 10 to 16. INCLUSIVE_EXCLUSIVE keeps
                // the space appended after it outside the spans.
                val start2 = length
                val userPolicySpan = UserPolicySpan(this@AgeGateDialog)
                append(str2)
                setSpan(userPolicySpan, start2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(agreement2ColorSpan, start2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ")
                append(getString(R.string.agreement_3))
                append(" ")
                val str4 = getString(R.string.agreement_4)
                val agreement4Color = this@AgeGateDialog.resources.getColor(R.color.color_FFEB4DE1)
                val agreement4ColorSpan = ForegroundColorSpan(agreement4Color)
                val start4 = length
                val privacyPolicySpan = PrivacyPolicySpan(this@AgeGateDialog)
                append(str4)
                setSpan(privacyPolicySpan, start4, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(agreement4ColorSpan, start4, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * The dialog fills the full parent height.
     */
    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
