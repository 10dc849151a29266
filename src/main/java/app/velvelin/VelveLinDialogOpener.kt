/*
 * Shows a fresh meal reminder dialog through the activity's fragment manager on each click.
 */
package app.velvelin

import android.view.View
import com.prirazo.john.ui.remind.NoticeActivity

// Meal click handler opens dialog.
class VelveLinDialogOpener(private val activity: NoticeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        RemindMealDialog().show(activity.supportFragmentManager)
    }
}
