/*
 * The gem wallet. It shows the user's gem balance (refreshed by the spinning refresh icon), the
 * first-purchase offer, the list of gem packs from the server's pro list and, when buy-page ads
 * are configured, a free-gems row that plays a rewarded ad. Tapping a pack buys it through Google
 * Play (MyWalletPurchaseCoroutine); the membership card opens SubActivity and the report button
 * opens OrderIssueActivity for a purchase that did not arrive. The balance follows the stored
 * user through an AppPrefs key listener.
 */
package com.prirazo.john.ui.mine

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.KeyChangeListener
import app.image.UserUtil
import com.prirazo.john.bean.WalletGem
import com.prirazo.john.databinding.ActivityWalletBinding

class MyWalletActivity : InAppNotifyActivity<ActivityWalletBinding>() {

    val gemAdapter = lazy { WalletGemAdapter() }

    val adAdapter = lazy { WalletAdAdapter(this) }

    /** Gem packs first, then the free-gems row once loadWalletList adds it. */
    val concatAdapter = lazy { ConcatAdapter(gemAdapter.value) }

    private fun showBalance() {
        binding.balance.text = (AppPrefs.userInfo?.point ?: 0).toString()
        val member = UserUtil.isAnyRoleGroup()
        binding.groupM.isVisible = !member
        binding.groupW.isVisible = member
    }

    override fun initViews() {
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        showBalance()
        AppPrefs.bindLifecycle(lifecycle, object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                if (key == "loginer") runOnUiThread { showBalance() }
            }
        })
        binding.refresh.setOnClickListener {
            lifecycleScope.launchSafety { MyWalletRotateCoroutine(this@MyWalletActivity).run() }
        }
        binding.membershipL.setOnClickListener {
            startActivity(Intent(this, SubActivity::class.java).putExtras(bundleOf()))
        }
        binding.report.setOnClickListener {
            startActivity(Intent(this, OrderIssueActivity::class.java).putExtras(bundleOf()))
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = concatAdapter.value
        gemAdapter.value.itemAction = { data, _ ->
            lifecycleScope.launchSafety {
                MyWalletPurchaseCoroutine(this@MyWalletActivity, data as WalletGem).run()
            }
        }

        lifecycleScope.launchSafety { loadWalletList() }
    }
}
