/*
 * Posts the chosen start and end dates as a new period record. If the activity is still alive, it
 * then opens PeriodActivity and closes the first-period screen. An exception from the call skips
 * the jump.
 */
package app.period2

import android.content.Intent
import androidx.core.os.bundleOf
import app.api.UserApiClient
import com.prirazo.john.ui.mine.period.FirstPeriodActivity
import com.prirazo.john.ui.mine.period.PeriodActivity

suspend fun addAndJump(start: String, end: String, activity: FirstPeriodActivity) {
    UserApiClient.api.addPeriodHistory(mapOf("start" to start, "end" to end))
    if (!activity.isFinishing && !activity.isDestroyed) {
        val intent = Intent(activity, PeriodActivity::class.java)
        intent.putExtras(bundleOf())
        activity.startActivity(intent)
        activity.finish()
    }
}
