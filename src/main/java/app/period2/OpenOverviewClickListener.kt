/*
 * Click handler written as a Kotlin function type. It opens the period overview screen from the
 * given activity, passing an empty extras bundle.
 */
package app.period2

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.prirazo.john.ui.mine.period.PeriodOverviewActivity

class OpenOverviewClickListener(private val activity: PeriodActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(
            Intent(activity, PeriodOverviewActivity::class.java)
                .putExtras(bundleOf())
        )
    }

}
