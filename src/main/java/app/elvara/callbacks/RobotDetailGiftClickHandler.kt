/*
 * Opens RobotGiftActivity for the robot shown on the detail screen when the view is clicked.
 */
package app.elvara.callbacks

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.prirazo.john.ui.elvara.RobotGiftActivity

class RobotDetailGiftClickHandler(
    private val activity: RobotDetailActivity
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        val botId = activity.viewModel.botId
        val startIntent = Intent(activity, RobotGiftActivity::class.java)
        // The bot id is stored under this exact extra key, so RobotGiftActivity must read the same
        // key.
        val extras = bundleOf("aksljdlasj" to botId)
        startIntent.putExtras(extras)
        activity.startActivity(startIntent)
    }
}
