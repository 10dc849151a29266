/*
 * Click listener that sends a back press through the activity's back dispatcher, so registered
 * callbacks can intercept it.
 */
package app.mine

import android.view.View
import com.prirazo.john.ui.mine.MsgDetailActivity

class MsgDetailBackClick(private val activity: MsgDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
