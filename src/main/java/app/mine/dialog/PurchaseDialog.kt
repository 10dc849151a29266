/*
 * Shows the user's point balance with a manual refresh, a limited-time recharge event entry, a
 * rewarded-ad button with a usage count, a link to order issues and a list of gem packs. The
 * balance is first filled from stored user info and then kept current by a preference listener
 * bound to the dialog lifecycle, which reacts only to the "loginer" key. Loading wallet offers,
 * showing an ad and buying a pack are handed to separate coroutine classes that each receive this
 * dialog.
 */
package app.mine.dialog

import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import ads.AdQuota
import ads.AdType
import app.base.ui.BaseBindingDialog
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.helper.RechargeEventHelper
import app.image.KeyChangeListener
import app.image.ToastUtil
import app.image.UserUtil
import app.click.ClickBinder.setDebouncingClickListener
import app.util.CoroutineLauncher
import com.prirazo.john.databinding.DialogPurchaseBinding
import com.prirazo.john.ui.mine.OrderIssueActivity
import com.prirazo.john.bean.WalletGem
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 黄金/钻石
class PurchaseDialog : BaseBindingDialog<DialogPurchaseBinding>() {
    /**
     * The binder is created lazily, once per dialog instance, when initViews first attaches it.
     */
    val adapter by lazy { GemItemBinder() }

    override fun initViews() {
        // 初始化时先显示本地存储的数据
        AppPrefs.userInfo?.let {
            // If no user info is stored yet, the balance keeps its layout text until the listener
            // fires.
            binding.d.text = it.point.toString()
        }

        // 监听用户信息变化
        AppPrefs.bindLifecycle(lifecycle, KeyChangeListener { key ->
            when (key) {
                "loginer" -> AppPrefs.userInfo?.let { user ->
                    lifecycle.coroutineScope.launchSafety {
                        // The text update is forced onto the main thread because views must be
                        // changed there, whatever dispatcher the launch uses.
                        withContext(Dispatchers.Main) {
                            binding.d.text = user.point.toString()
                        }
                    }
                }
            }
        })

        // 刷新用户金币
        binding.g.setDebouncingClickListener {
            lifecycleScope.launchSafety {
                UserUtil.syncUserAsync()
                // The spin starts only after refreshUser returns, so it marks completion rather
                // than progress, and each tap adds another full turn to the current rotation.
                binding.g.animate().rotationBy(360f).setDuration(800).setInterpolator(DecelerateInterpolator()).start()
            }
        }

        // 限时活动
        lifecycleScope.launchSafety {
            // The event icon is visible only when the feature flag is off and event assets exist;
            // the animation is loaded whether or not the icon is visible.
            binding.f.visibility =
                if (!UserUtil.isFeatureEnabled() && RechargeEventHelper.hasAssets()) View.VISIBLE else View.GONE
            RechargeEventHelper.loadAnimation(binding.f, RechargeEventHelper.iconFile())
        }
        binding.f.setDebouncingClickListener {
            val newInstance = RechargeEventDialog()
            newInstance.show(parentFragmentManager)
        }

        binding.e.adapter = adapter

        // ---------- 广告按钮 ----------
        binding.c.visibility = if (AdType.NORMAL.id.isNotEmpty()) View.VISIBLE else View.GONE
        // The label reads like "Get (2/5)", with the count used so far and the stored maximum, and
        // it is set only once here.
        binding.b.text = getString(R.string.get) + " (${AppPrefs.showNormalCount}/${AppPrefs.userInfo?.adNormalMaxNum})"
        binding.c.setDebouncingClickListener {
            // Once the normal-ad quota is used up, users outside every role group are offered
            // AdProDialog and group members only get a limit toast; no ad is shown in either case.
            if (AdQuota.isQuotaExceeded(AdType.NORMAL)) {
                if (!UserUtil.isAnyRoleGroup()) {
                    val newInstance = AdProDialog()
                    newInstance.show(parentFragmentManager)
                } else {
                    ToastUtil.showText(getString(R.string.ad_limit_reached))
                }
                return@setDebouncingClickListener
            }
            lifecycleScope.launchSafety {
                tryShowAd(this@PurchaseDialog)
            }
        }

        // 实时获取购买信息
        CoroutineLauncher.launch(lifecycleScope) { loadList(this@PurchaseDialog) }

        binding.h.setDebouncingClickListener {
            // This opens OrderIssueActivity with an empty extras bundle.
            val intent = Intent(context, OrderIssueActivity::class.java)
            val bundle = bundleOf()
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // 点击充值购买
        adapter.itemAction = { item, _ ->
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) { purchaseGem(this@PurchaseDialog, item as WalletGem) }
        }
    }

}
