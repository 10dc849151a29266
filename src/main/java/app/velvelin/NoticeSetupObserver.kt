/*
 * Collects the partner flow and, for each partner, loads its avatar, sets its name and makes the
 * avatar open that partner's detail screen.
 */
package app.velvelin

import app.image.loadImage
import app.click.ClickListenerWrapper
import com.prirazo.john.ui.remind.NoticeActivity
import com.prirazo.john.ui.elvara.RobotDetailActivity
import kotlinx.coroutines.flow.collectLatest

// Partner flow collector: shows the active partner's avatar and name.
suspend fun NoticeSetupObserver(activity: NoticeActivity) {
    // collectLatest cancels unfinished work for one partner when a newer one arrives.
    activity.viewModel.partnerFlow.collectLatest { info ->
        activity.binding.ivCpAvatar.loadImage(info.avatar["url"])
        activity.binding.ivCpAvatar.setOnClickListener(ClickListenerWrapper {
            RobotDetailActivity.Launcher.launch(info.id, activity)
        })
        activity.binding.tvCpName.text = info.name
    }
}
