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
    val a1 = activity
    if (!a1.isFinishing && !a1.isDestroyed) {
        val intent = Intent(a1, PeriodActivity::class.java)
        intent.putExtras(bundleOf())
        a1.startActivity(intent)
        a1.finish()
    }
}
