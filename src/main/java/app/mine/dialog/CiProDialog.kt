/*
 * Shows a non-cancelable Pro offer with two plans, loads their prices through SubViewModel, and on
 * confirm hands the matching SubData from AppPrefs, plus any plan the user's role group already
 * holds, to SubscribeCoroutine. The chosen plan exists only as the isSelected state of the two
 * plan views, which selectPlan sets and the subscribe handler reads.
 */
package app.mine.dialog

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.base.ui.BaseBindingDialogFragment
import app.click.bindClick
import app.mine.vm.SubViewModel
import app.helper.AppPrefs
import app.image.SubHelper as SpanUtils
import app.image.ToastUtil
import app.image.UserUtil
import com.prirazo.john.databinding.DialogCiProBinding
import com.soleman.boylove.R

/**
 * 订阅 Pro 的弹窗
 */
class CiProDialog : BaseBindingDialogFragment<DialogCiProBinding>() {
    private val viewModel: SubViewModel by viewModels()

    override fun initViews() {
        // 记录已展示过该弹窗
        AppPrefs.getKvStore().put(true, "hasShowCiPro")
        // 设置高亮文字.
        val highlightStyle = SpanUtils.AnnotStyle(2, Color.parseColor("#EB4DE1"))
        SpanUtils.setAnnotatedText(
            binding.tvDesc,
            getText(R.string.des_ci_pro),
            mapOf(Pair("highlight", highlightStyle))
        )
        // Back presses and outside taps do nothing, so only the close button or a successful
        // purchase dismisses the dialog.
        isCancelable = false
        // 关闭
        binding.btnClose.bindClick { dismissAllowingStateLoss() }
        lifecycleScope.launch {
            // 加载两个套餐的价格
            val (prices1, prices2) = viewModel.findAllPrice()
            binding.priceFirst.text = prices1
            binding.priceSecond.text = prices2
        }
        // The second plan starts selected, so planFirst reads as unselected until the user taps
        // it.
        selectPlan(false)
        binding.planFirst.bindClick { if (!it.isSelected) selectPlan(true) }
        binding.planSecond.bindClick { if (!it.isSelected) selectPlan(false) }
        // 确认订阅
        binding.btnSubscribe.bindClick {
            val selected_month = binding.planFirst.isSelected
            // Role group B cannot take the first plan, so it is told and moved to the second plan.
            // Role group A picking the second plan is only told, and the selection stays.
            if (selected_month && UserUtil.isRoleGroupB()) {
                ToastUtil.showText(getString(R.string.already_weekly_pro))
                selectPlan(false)
                return@bindClick
            }
            if (!selected_month && UserUtil.isRoleGroupA()) {
                ToastUtil.showText(getString(R.string.already_monthly_pro))
                return@bindClick
            }
            // The first plan maps to the first AppPrefs entry with type 9 and the second to type
            // 8. A missing entry stops here with a load-failure toast.
            val curSub = if (selected_month) {
                AppPrefs.subDatas.firstOrNull { it.type == 9 }
            } else {
                AppPrefs.subDatas.firstOrNull { it.type == 8 }
            }
            if (curSub == null) {
                ToastUtil.showText(getString(R.string.subscription_config_load_failed))
                return@bindClick
            }
            // 已拥有的订阅, 购买时替换它
            val prevSub = if (UserUtil.isRoleGroupB()) {
                AppPrefs.subDatas.firstOrNull { it.type == 9 }
            } else if (UserUtil.isRoleGroupA()) {
                AppPrefs.subDatas.firstOrNull { it.type == 8 }
            } else {
                null
            }
            lifecycleScope.launch { SubscribeCoroutine(this@CiProDialog, curSub, prevSub).subscribe() }
        }
    }

    /**
     * Exactly one plan is left selected with its mark shown; true picks the first plan.
     */
    fun selectPlan(selectMonth: Boolean) {
        binding.planFirst.isSelected = selectMonth
        binding.planFirstMark.visibility = if (selectMonth) View.VISIBLE else View.GONE
        binding.planSecond.isSelected = !selectMonth
        binding.planSecondMark.visibility = if (!selectMonth) View.VISIBLE else View.GONE
    }
}
