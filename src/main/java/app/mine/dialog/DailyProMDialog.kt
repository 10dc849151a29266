/*
 * Offers a VIP reward that can be closed only through its buttons. Tapping receive calls
 * receiveVip with an empty map, then refreshes the user with syncUserAsync. It then shows a toast
 * for 50 gems and dismisses. All of this runs in a coroutine tied to the view lifecycle.
 */
package app.mine.dialog

import androidx.lifecycle.lifecycleScope
import app.api.UserApiClient
import app.base.ui.BaseBindingDialogFragment
import app.image.ToastUtil
import app.image.UserUtil
import app.util.CoroutineLauncher
import app.click.ViewClick
import com.prirazo.john.databinding.DialogDailyProMBinding
import com.soleman.boylove.R

class DailyProMDialog : BaseBindingDialogFragment<DialogDailyProMBinding>() {

    override fun initializeViews() {
        // Back presses and outside taps do not dismiss this dialog.
        setCancelable(false)
        binding.btnClose.setOnClickListener(ViewClick.Listener {
            dismissAllowingStateLoss()
        })
        binding.btnReceive.setOnClickListener(ViewClick.Listener {
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                // If this call throws, the sync, toast and dismiss below are skipped.
                UserApiClient.api.receiveVip(emptyMap())
                UserUtil.syncUserAsync()
                ToastUtil.showText(getString(R.string.xx_gems_received, 50))
                dismissAllowingStateLoss()
            }
        })
    }
}
