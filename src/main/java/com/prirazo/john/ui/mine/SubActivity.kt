/*
 * Runs a subscription screen with a two-page pager, week at position 0 and month at position 1,
 * whose page-change callback keeps the tab highlight and the subscribe button's text and state in
 * step with the user's role group. Prices are loaded once through the view model and pushed back
 * into its price state, and its loading flag slides the bottom bar in or out. Tapping subscribe
 * re-checks the role against the selected tab before launching a SubscribeJob with the chosen
 * product and, if any, the one the user already holds.
 */
package com.prirazo.john.ui.mine

import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.InAppNotifyActivity
import com.prirazo.john.base.base.WebActivity
import com.prirazo.john.databinding.ActivitySubBinding
import com.soleman.boylove.R
import app.coroutine.launchTask
import app.click.onClick
import app.click.prepare
import app.helper.AppPrefs
import app.mine.SubscribeJob
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.vm.SubViewModel
import java.util.concurrent.TimeUnit

class SubActivity : InAppNotifyActivity<ActivitySubBinding>() {

    private val viewModel by viewModels<SubViewModel>()
    /**
     * Computed once when the activity is constructed, so the remaining days do not change while
     * the screen stays open; anyone outside both role groups, or with no future expiry, gets false
     * to 0.
     */
    private val trialState = if (!UserUtil.isAnyRoleGroup()) false to 0 else {
        val expireTime = AppPrefs.userInfo?.vipExpireTime ?: 0L
        // The stored expiry is multiplied by 1000 so it can be compared in milliseconds with the
        // current clock.
        val exp = expireTime * 1000L
        if (exp <= 0L) false to 0
        else {
            val diff = exp - System.currentTimeMillis()
            // toDays truncates, so an expiry 3.5 days ahead shows 3, and one 20 hours ahead shows
            // 0 while still counting as a trial.
            if (diff <= 0) false to 0 else true to TimeUnit.MILLISECONDS.toDays(diff).toInt()
        }
    }

    private val pagerAdapter by lazy { MineTabAdapter(this) }

    override fun initViews() {
        val isDialog = intent.getBooleanExtra("isDialog", false)
        if (isDialog) binding.ivClose.setImageResource(R.drawable.close_daily)
        binding.headerView.prepare()
        binding.ivClose.onClick {
            finish()
            if (isDialog) overridePendingTransition(0, 0)
        }
        binding.tvRestore.paintFlags = binding.tvRestore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paintFlags = binding.tvPrivacy.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.viewPager.adapter = pagerAdapter
        // Once laid out, the bar's height becomes the pages' bottom padding so their ends stay above it.
        binding.bottomLayout.post { viewModel.priceIndex.value = binding.bottomLayout.height }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.weekTab.isSelected = position == 0
                binding.monthTab.isSelected = position == 1
                binding.weekIndicator.isSelected = position == 0
                binding.monthIndicator.isSelected = position == 1
                val (isTrial, remainDays) = trialState
                val isTrialVisible = ((position == 0 && UserUtil.isRoleGroupB()) ||
                        (position == 1 && UserUtil.isRoleGroupA()))
                val isSubscribeVisible = position == 0 && UserUtil.isRoleGroupA()
                val isUpgradeVisible = position == 1 && UserUtil.isRoleGroupB()
                // Group A is highlighted with "subscribe" on page 0, and on page 1 shows the
                // remaining days when a trial is active; group B on page 0 shows the days, and on
                // page 1 shows "upgrade" without the highlight.
                binding.btnSubscribe.isSelected = isTrialVisible && isTrial || isSubscribeVisible
                binding.btnSubscribe.text = when {
                    isSubscribeVisible -> getString(R.string.subscribe)
                    isTrialVisible && isTrial -> getString(R.string.pro_expires_xx_days, remainDays)
                    isUpgradeVisible -> getString(R.string.upgrade)
                    else -> getString(R.string.subscribe)
                }
            }
        })
        // This runs after the callback is registered, so the callback also sets up the initial
        // month-page state; without animation the screen opens directly on the month page.
        binding.viewPager.setCurrentItem(1, false)
        binding.weekTab.onClick {
            binding.viewPager.setCurrentItem(0, true)
        }
        binding.monthTab.onClick {
            binding.viewPager.setCurrentItem(1, true)
        }
        binding.tvPrivacy.onClick { WebActivity.openUrl(this, getString(R.string.privacy_and_policy), "https://www.policy-site.example/privacy-policy.html") }
        binding.tvRestore.onClick { lifecycleScope.launchTask { SubActivityDelayTask().invoke(this) } }
        // The two prices are fetched one after the other, and the labels and price state are only
        // updated once both have returned.
        lifecycleScope.launchTask {
            val week = viewModel.findYearlyPrice()
            val month = viewModel.findMonthlyPrice()
            binding.tvWeekPrice.text = week
            binding.tvMonthPrice.text = month
            viewModel.priceState.value = week to month
        }
        viewModel.loading.observe(this) {
            val actualHeight = binding.bottomLayout.height.toFloat()
            // The bar's current height is read at each change: true brings it back to its resting
            // place at full opacity, and false pushes it down by its own height while fading it
            // out.
            binding.bottomLayout.animate()
                .translationY(if (it) 0f else actualHeight)
                .alpha(if (it) 1f else 0f)
                .setDuration(300L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        }
        binding.btnSubscribe.onClick {
            // The week tab's selected flag is set only by the page callback, so this reflects the
            // page being shown.
            val isWeekly = binding.weekTab.isSelected
            // 防降级
            if (isWeekly && UserUtil.isRoleGroupA()) {
                ToastUtil.showText(getString(R.string.subscription_cannot_downgrade))
                return@onClick
            }
            // 防误操作：周订阅用户切换到周页面时提示
            if (isWeekly && UserUtil.isRoleGroupB()) {
                ToastUtil.showText(getString(R.string.already_weekly_pro))
                binding.viewPager.setCurrentItem(1, true)
                return@onClick
            }
            // 防误操作：月订阅用户切换到月页面时提示
            if (!isWeekly && UserUtil.isRoleGroupA()) {
                ToastUtil.showText(getString(R.string.already_monthly_pro))
                return@onClick
            }
            // The weekly tab takes the entry of type 9 and the monthly tab the entry of type 8; if
            // the stored list has no such entry, a toast is shown and nothing is launched.
            val product = if (isWeekly) {
                AppPrefs.subDatas.find { it.type == 9 }
            } else {
                AppPrefs.subDatas.find { it.type == 8 }
            }
            if (product == null) {
                ToastUtil.showText(getString(R.string.subscription_config_load_failed))
                return@onClick
            }
            // oldProduct 是用户当前拥有的产品
            val oldProduct = if (UserUtil.isRoleGroupB()) {
                AppPrefs.subDatas.find { it.type == 9 }
            } else if (UserUtil.isRoleGroupA()) {
                AppPrefs.subDatas.find { it.type == 8 }
            } else null
            lifecycleScope.launchTask { SubscribeJob(this@SubActivity, product, oldProduct).run(this) }
        }
    }
}
