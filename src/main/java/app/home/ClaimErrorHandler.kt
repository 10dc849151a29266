/*
 * Shows a reward-claim failure toast for any Throwable, ignoring its content.
 */
package app.home

import androidx.fragment.app.Fragment
import app.image.ToastUtil
import com.soleman.boylove.R

class ClaimErrorHandler(private val host: Fragment) : (Throwable) -> Unit {
	override fun invoke(t: Throwable) {
		ToastUtil.showText(host.getString(R.string.reward_claim_failed))
	}
}
