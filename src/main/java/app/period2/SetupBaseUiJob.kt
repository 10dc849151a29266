/*
 * Suspends until the current partner is fetched, then loads that partner's avatar URL into the
 * avatar view, falling back to the default drawable.
 */
package app.period2

import app.image.loadImage
import app.robot.getCurrentPartner
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.soleman.boylove.R

internal class SetupBaseUiJob(private val activity: PeriodActivity) {
    suspend fun run() {
        val partner = getCurrentPartner()
        activity.binding.cpAvatar.loadImage(partner.avatar["url"]) { it.placeholder(R.drawable.default_hold_avatar_big) }
    }
}
