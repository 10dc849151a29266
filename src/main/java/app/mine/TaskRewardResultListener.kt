/*
 * Handles a fragment result on the task reward screen. When the bundle carries a positive "rate",
 * it refreshes the task and launches a runner in the activity's lifecycle scope to claim that
 * rate's reward.
 */
package app.mine

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.util.CoroutineLauncher
import com.prirazo.john.ui.mine.TaskRewardActivity

class TaskRewardResultListener(private val activity: TaskRewardActivity): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
      // A missing key yields -1, which is ignored, as 0 is.
      val rate =  result.getInt("rate", -1)
        if (rate > 0) {
            activity.refreshTask(true)
            CoroutineLauncher.launch(activity.lifecycleScope) { ClaimRateRewardRunner(activity, rate).invoke() }
            }
    }
}
