/*
 * Offers a weekly plan (tab j) and a monthly plan (tab g) in a non-cancelable dialog.
 * setPlanSelected keeps both tabs, their extra views and the button text in step. The purchase
 * button reads the choice back from j, checks the user's role group, and passes the chosen and
 * current AppPrefs.subDatas entries to SubscribeCoroutine2.
 */
package app.mine.dialog

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.helper.AppPrefs
import app.image.SubHelper
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.vm.SubViewModel
import app.util.CoroutineLauncher
import app.click.ClickBinder.bindClick
import com.prirazo.john.databinding.DialogExpiryProBinding
import com.soleman.boylove.R

class ExpiryProDialog : BaseBindingDialogFragment<DialogExpiryProBinding>() {

    private val viewModel: SubViewModel by viewModels()

    override fun initViews() {
        isCancelable = false
        SubHelper.setAnnotatedText(binding.f, getText(R.string.des_ending_pro), mapOf("highlight" to SubHelper.AnnotStyle(2, Color.parseColor("#EB4DE1"))))
        binding.e.bindClick { dismissAllowingStateLoss() }
        CoroutineLauncher.launch(lifecycleScope) {
            // The pair's first value fills i and the second fills h.
            val (monthPrice, weekPrice) = viewModel.findAllPrice()
            binding.i.text = monthPrice
            binding.h.text = weekPrice
        }
        // Monthly is selected by default, and tapping a tab that is already selected is ignored.
        setPlanSelected(false)
        binding.j.bindClick { if (!it.isSelected) setPlanSelected(true) }
        binding.g.bindClick { if (!it.isSelected) setPlanSelected(false) }
        binding.d.bindClick {
            val isWeek = binding.j.isSelected
            when {
                // Weekly is refused for role group B and monthly for group A, each with a toast;
                // only the weekly case also flips the selection back to monthly.
                isWeek && UserUtil.isRoleGroupB() -> { ToastUtil.showText(getString(R.string.already_weekly_pro)); setPlanSelected(false); return@bindClick }
                !isWeek && UserUtil.isRoleGroupA() -> { ToastUtil.showText(getString(R.string.already_monthly_pro)); return@bindClick }
            }
            val targetSub = if (isWeek) AppPrefs.subDatas.find { it.type == 9 } else AppPrefs.subDatas.find { it.type == 8 }
            if (targetSub == null) {
                ToastUtil.showText(getString(R.string.subscription_config_load_failed))
                return@bindClick
            }
            // This is the entry for the plan the user already has, or null for neither group;
            // SubscribeCoroutine2 uses it as the upgrade source.
            val currentSub = when {
                UserUtil.isRoleGroupB() -> AppPrefs.subDatas.find { it.type == 9 }
                UserUtil.isRoleGroupA() -> AppPrefs.subDatas.find { it.type == 8 }
                else -> null
            }
            CoroutineLauncher.launch(lifecycleScope) { SubscribeCoroutine2(this@ExpiryProDialog, targetSub, currentSub).run() }
        }
    }

    fun setPlanSelected(isWeekly: Boolean) {
        binding.j.isSelected = isWeekly
        binding.c.isVisible = isWeekly
        binding.g.isSelected = !isWeekly
        binding.b.isVisible = !isWeekly
        binding.d.text = getString(if (isWeekly) R.string.renew_pro else R.string.upgrade)
    }
}
