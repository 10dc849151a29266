/*
 * Shows a dialog with a weekly plan and a monthly plan, fills in both prices from a coroutine, and
 * starts CardProSubscribeCoroutine for the chosen plan. The two plan views act as a single choice:
 * setPlanSelected always turns exactly one of them on, and the subscribe handler reads which one
 * it is. Before launching, the handler checks the plan against the user's role group. It then
 * looks up two entries in AppPrefs.subDatas: the target config and the config tied to the role
 * group.
 */
package app.mine.dialog

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.util.CoroutineLauncher
import app.helper.AppPrefs
import app.image.SubHelper
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.vm.SubViewModel
import app.click.ClickBinder.bindAsyncClick
import com.prirazo.john.databinding.DialogCardProBinding
import com.soleman.boylove.R
import kotlinx.coroutines.coroutineScope

class CardProDialog : BaseBindingDialogFragment<DialogCardProBinding>() {
    val viewModel: SubViewModel by viewModels()
    override fun initViews() {
        SubHelper.setAnnotatedText(
            binding.tvDes, getText(R.string.des_card_pro),
            mapOf(
                "highlight" to SubHelper.AnnotStyle(
                    2,
                    Color.parseColor("#EB4DE1")
                )
            )
        )

        // Back press and outside touches do not close the dialog, so the close icon is the way
        // out.
        setCancelable(false)
        binding.ivClose.bindAsyncClick {
            dismissAllowingStateLoss()
        }

        CoroutineLauncher.launch(lifecycleScope) {
            // findAllPrice yields a pair: the first value goes to the single price text and the
            // second to the weekly price text.
            val (single, weekly) = viewModel.findAllPrice()
            binding.tvSinglePrice.text = single
            binding.tvWeeklyPrice.text = weekly
        }

        // Monthly is the default selection.
        setPlanSelected(false)
        binding.weeklyPlan.bindAsyncClick {
            // Tapping a plan that is already selected does nothing.
            if (it.isSelected.not()) setPlanSelected(true)
        }
        binding.monthlyPlan.bindAsyncClick {
            if (it.isSelected.not()) setPlanSelected(false)
        }

        binding.btnSubscribe.bindAsyncClick {
            val isWeeklyPlanSelected = binding.weeklyPlan.isSelected

            // A weekly choice under isRoleGroupB shows a toast and switches the selection to
            // monthly without subscribing. A monthly choice under isRoleGroupA shows a toast but
            // keeps the selection.
            if (isWeeklyPlanSelected && UserUtil.isRoleGroupB()) {
                ToastUtil.showText(getString(R.string.already_weekly_pro))
                setPlanSelected(false)
                return@bindAsyncClick
            }
            if (isWeeklyPlanSelected.not() && UserUtil.isRoleGroupA()) {
                ToastUtil.showText(getString(R.string.already_monthly_pro))
                return@bindAsyncClick
            }
            // Type 9 is used for weekly and type 8 for monthly. The first matching entry wins, and
            // no match stops with a load-failed toast.
            val subConfigWeekly = if (isWeeklyPlanSelected) {
                AppPrefs.subDatas.firstOrNull { it.type == 9 }
            } else {
                AppPrefs.subDatas.firstOrNull { it.type == 8 }
            }
            if (subConfigWeekly == null) {
                ToastUtil.showText(getString(R.string.subscription_config_load_failed))
                return@bindAsyncClick
            }
            // Uses the same type mapping, keyed by role group instead of the selection.
            // isRoleGroupB is checked first, and a user in neither group gets null.
            val subConfigOld = when {
                UserUtil.isRoleGroupB() -> AppPrefs.subDatas.firstOrNull { it.type == 9 }
                UserUtil.isRoleGroupA() -> AppPrefs.subDatas.firstOrNull { it.type == 8 }
                else -> null
            }
            CoroutineLauncher.launch(lifecycleScope) {
                CardProSubscribeCoroutine(this@CardProDialog, subConfigWeekly, subConfigOld).start()
            }
        }
    }

    fun setPlanSelected(isWeeklyPlanSelected: Boolean) {
        binding.weeklyPlan.isSelected = isWeeklyPlanSelected
        binding.weeklyMark.isVisible = isWeeklyPlanSelected

        binding.monthlyPlan.isSelected = isWeeklyPlanSelected.not()
        binding.monthlyMark.isVisible = isWeeklyPlanSelected.not()
    }
}
