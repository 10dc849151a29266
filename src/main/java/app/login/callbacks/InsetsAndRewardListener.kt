/*
 * The meaning of target depends on which callback fires. For window insets it must be an
 * UpdateUserActivity: the root view gets the navigation-bar height as bottom padding, and
 * linearRoot gets space for the keyboard. For a reward it must be a Ref.BooleanRef, which is set
 * to true.
 */
package app.login.callbacks

import android.content.res.Resources
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.prirazo.john.ui.login.UpdateUserActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

class InsetsAndRewardListener(private val target: Any) : OnApplyWindowInsetsListener, OnUserEarnedRewardListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as UpdateUserActivity
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        activity.binding.root.setPadding(
            activity.binding.root.paddingLeft,
            activity.binding.root.paddingTop,
            activity.binding.root.paddingRight,
            navBottom
        )
        // The root already takes up the navigation bar, so linearRoot only needs the keyboard
        // height beyond it.
        val imeOffset = imeBottom - navBottom
        // Keep at least 65dp of bottom padding
        val minPadding = (65 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Example: at density 2.0 the minimum is 130px. With the keyboard hidden (ime 0, nav 96),
        // the offset is -96, so 130 is used. With ime 900 the offset is 804.
        val targetPadding = if (imeOffset < minPadding) {
            minPadding
        } else {
            imeOffset
        }
        activity.binding.linearRoot.setPadding(
            activity.binding.linearRoot.paddingLeft,
            activity.binding.linearRoot.paddingTop,
            activity.binding.linearRoot.paddingRight,
            targetPadding
        )
        return insets
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val rewardEarned = target as Ref.BooleanRef
        rewardEarned.element = true
    }
}
