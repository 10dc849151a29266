/*
 * Shows a plan picker that cannot be cancelled and has two options where only one can be selected,
 * fills two price labels from the view model, and starts a Google Play purchase for the chosen
 * plan. setPlanSelected is the one place that sets selection and the matching visibility, and the
 * buy button reads binding.j.isSelected back to learn which plan is chosen. Before buying, the
 * role group checks stop a purchase for a period the user already holds. The code then looks up
 * the chosen plan's subDatas entry and builds an upgrade offer from the user's current group
 * entry, but only when that product is already purchased.
 */
package app.mine.dialog

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.billing3.GooglePlayManager
import app.billing.PurchaseParams
import app.billing.ChargeOffer
import app.helper.AppPrefs
import app.image.SubHelper
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.vm.SubViewModel
import kotlinx.coroutines.launch
import app.click.click
import com.prirazo.john.databinding.DialogSmartProBinding
import com.soleman.boylove.R

class SmartProDialog : BaseBindingDialogFragment<DialogSmartProBinding>() {
    private val viewModel by viewModels<SubViewModel>()
    override fun initViews() {
        // The flag is written as soon as the views are built, so it is set even if the dialog is
        // closed without buying.
        AppPrefs.getKvStore().put(true, "hasShowCrSmartPro")

        // Only annotations keyed "highlight" in the string resource get this style and colour.
        val annotations = mapOf(
            "highlight" to SubHelper.AnnotStyle(2, Color.parseColor("#EB4DE1"))
        )
        SubHelper.setAnnotatedText(
            binding.f,
            getText(R.string.des_smart_pro),
            annotations
        )
        // Back presses and outside taps do not dismiss the dialog, so binding.e is the only way to
        // close it without buying.
        setCancelable(false)
        binding.e.click {
            dismissAllowingStateLoss()
        }

        lifecycleScope.launch {
            // The pair's first value goes to i and its second to h, and the work runs on
            // lifecycleScope, so it stops with the dialog.
            viewModel.findAllPrice().let {
                binding.i.text = it.first
                binding.h.text = it.second
            }
        }
        // The default is the non-weekly option. Both listeners ignore taps on the view that is
        // already selected, so a repeated tap does not flip the choice.
        setPlanSelected(isWeekly = false)
        binding.j.click {
            if (!it.isSelected) {
                setPlanSelected(isWeekly = true)
            }
        }

        binding.g.click {
            if (!it.isSelected) {
                setPlanSelected(isWeekly = false)
            }
        }

        binding.d.click {
            val isWeekly = binding.j.isSelected

            // 前置校验：已开通同周期，直接提示并结束
            if (isWeekly && UserUtil.isRoleGroupB()) {
                ToastUtil.showText(getString(R.string.already_weekly_pro))
                setPlanSelected(isWeekly = false)
                return@click
            }
            // In role group A the non-weekly choice is refused, but unlike the branch above the
            // selection stays as it is.
            if (!isWeekly && UserUtil.isRoleGroupA()) {
                ToastUtil.showText(getString(R.string.already_monthly_pro))
                return@click
            }

            // For example, with weekly selected the first subDatas entry with type 9 is used. If
            // no entry matches, a load-failed toast is shown and nothing is bought.
            val target = if (isWeekly) AppPrefs.subDatas.firstOrNull { it.type == 9 } else AppPrefs.subDatas.firstOrNull { it.type == 8 }
            if (target == null) {
                ToastUtil.showText(getString(R.string.subscription_config_load_failed))
                return@click
            }

            // This follows the user's current group, not the chosen plan. A user in neither group
            // gets null, so no offer is passed.
            val offer = when {
                UserUtil.isRoleGroupB() -> AppPrefs.subDatas.firstOrNull { it.type == 9 }
                UserUtil.isRoleGroupA() -> AppPrefs.subDatas.firstOrNull { it.type == 8 }
                else -> null
            }


            lifecycleScope.launch {
                try {
                    val act = requireActivity()
                    // profileId is the user level as a string, and the entry's price is converted
                    // to Float.
                    val params = PurchaseParams(userId = UserUtil.getUserLevel().toString(), price = target.price.toFloat())
                    val res = GooglePlayManager.purchase(
                        activity = act,
                        productId = target.skuId,
                        params = params,
                        chargeOffer = offer?.takeIf { GooglePlayManager.isProductPurchased(it.skuId) }?.let { ChargeOffer(it.skuId) }
                    )
                    // The dialog closes only on success; after a failure it stays open so the user
                    // can try again.
                    if (res.success) {
                        ToastUtil.showText(getString(R.string.subscription_success))
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtil.showText(getString(R.string.subscription_failed_try_later))
                    }
                } catch (t: Throwable) {
                    // Purchase errors are ignored
                }
            }
        }
    }

    /**
     * Keeps the two options exclusive: exactly one is selected, c is visible together with j, and
     * b is visible together with g.
     */
    fun setPlanSelected(isWeekly: Boolean) {
        binding.j.isSelected = isWeekly
        binding.c.isVisible = isWeekly
        binding.g.isSelected = !isWeekly
        binding.b.isVisible = !isWeekly
    }
}
