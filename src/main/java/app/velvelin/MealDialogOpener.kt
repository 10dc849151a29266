/*
 * Opens a new meal reminder dialog whenever the attached view is clicked.
 */
package app.velvelin

import android.view.View
import com.prirazo.john.ui.remind.NoticeActivity

// Meal dialog opener.
class MealDialogOpener(private val activity: NoticeActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        RemindMealDialog().show(activity.supportFragmentManager)
    }
}
