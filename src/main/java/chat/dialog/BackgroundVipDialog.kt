/*
 * Shows a full-height subscription promo with a close button and a subscribe button. Subscribing
 * checks the stored user's VIP level, looks up a matching subscription config and launches
 * SubMonthJob. A view-scoped loop rotates the highlight across three items.
 */
package chat.dialog

import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.ToastUtil
import app.click.ClickHelper
import app.util.CoroutineLauncher
import com.prirazo.john.databinding.FragmentBackgroundVipBinding
import com.soleman.boylove.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BackgroundVipDialog : BaseBindingDialogFragment<FragmentBackgroundVipBinding>() {

    private var page = 0

    override fun getDialogHeight(): Int {
        return RelativeLayout.LayoutParams.MATCH_PARENT
    }

    override fun initViews() {

        binding.btnClose.setOnClickListener(ClickHelper.ActionClickListener { dismissAllowingStateLoss() })
        binding.btnSubscribe.setOnClickListener(ClickHelper.ActionClickListener {
            val info = AppPrefs.userInfo
            // Users whose vipLevel is 11 or 6 get a toast and no purchase flow.
            if (info != null && (info.vipLevel == 11 || info.vipLevel == 6)) {
                ToastUtil.showText(getString(R.string.already_month_pro))
                return@ActionClickListener
            }
            // Takes the first stored subscription entry of type 8; if none exists, a load-failure
            // toast is shown instead.
            val subData = AppPrefs.subDatas.find { it.type == 8 }
            if (subData == null) {
                ToastUtil.showText(getString(R.string.subscription_config_load_failed))
            } else {
                CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) { SubMonthJob(this@BackgroundVipDialog, subData).invoke() }
            }
        })

        updateTabs()

        // Moves the highlight to the next item every 1.5 seconds
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // Runs until the view lifecycle scope is cancelled, so it stops when the view is
            // destroyed.
            while (isActive) {
                delay(1500)
                page++
                updateTabs()
            }
        }
    }

    private fun updateTabs() = binding.run {
        // page modulo 3 picks the highlighted item: page 0 gives item1, 1 gives item2, 2 gives
        // item3, and 3 wraps back to item1.
        item1.isSelected = page % 3 == 0
        item2.isSelected = page % 3 == 1
        item3.isSelected = page % 3 == 2
    }
}
