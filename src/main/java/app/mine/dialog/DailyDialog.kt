/*
 * Shows the daily check-in dialog, with the user's points, role-based badges, a grid of sign-in
 * days and one action button whose job depends on role and ad setup. The header is filled from
 * cached user info, and it is filled again whenever that cached entry changes. The grid is loaded
 * from the daily data request when the dialog opens. Tapping a day sends a check-in request, marks
 * the dialog as checked in and passes the response to the adapter.
 */
package app.mine.dialog

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import ads.AdsPlacement
import app.api.UserApiClient
import app.base.ui.BaseBindingDialog
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.KeyChangeListener
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.TaskRewardResetLoading
import app.period.DailySignInAdapter
import app.util.CoroutineLauncher
import com.prirazo.john.databinding.DialogDailyBinding
import com.prirazo.john.ui.mine.SubActivity
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyDialog : BaseBindingDialog<DialogDailyBinding>() {
    var onDismissListener: TaskRewardResetLoading? = null
    /**
     * In this file the flag is set to true only after a successful check-in request, so both the
     * day grid and the action button refuse a second attempt from the same dialog instance.
     */
    var checkedIn:Boolean = false

    val dailyAdapter by lazy { DailySignInAdapter() }

    override fun initViews() {
        binding.c.setOnClickListener { dismissAllowingStateLoss() }
        AppPrefs.userInfo?.let { user ->
            binding.b.text = user.point.toString()
            binding.e.isSelected = UserUtil.isAnyRoleGroup()
            binding.h.isSelected = UserUtil.isAnyRoleGroup()
            binding.d.visibility = if (UserUtil.isAnyRoleGroup()) View.VISIBLE else View.GONE
            binding.d.setImageResource(
                if (UserUtil.isRoleGroupA()) R.drawable.ic_pro_home_m
                else R.drawable.ic_pro_home_w
            )
        }
        // Keeps the header up to date: when the cached user entry under this key changes, the same
        // header fields are written again on the main thread, for as long as the dialog's
        // lifecycle lasts.
        AppPrefs.bindLifecycle(lifecycle, object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                if ("loginer" == key) {
                    val loginer = AppPrefs.userInfo ?: return
                    lifecycle .coroutineScope.launchSafety {
                        withContext(Dispatchers.Main) {
                            binding.b.text = loginer.point.toString()
                            binding.e.isSelected = UserUtil.isAnyRoleGroup()
                            binding.h.isSelected = UserUtil.isAnyRoleGroup()
                            binding.d.visibility = if (UserUtil.isAnyRoleGroup()) View.VISIBLE else View.GONE
                            binding.d.setImageResource(
                                if (UserUtil.isRoleGroupA()) R.drawable.ic_pro_home_m
                                else R.drawable.ic_pro_home_w
                            )
                        }
                    }
                }
            }
        })
        val isRole = UserUtil.isAnyRoleGroup()
        val shouldShowDoubleBtn = AdsPlacement.SIGN_IN.id.isNotEmpty()
        // The button is hidden only for a role-group user when the sign-in ad slot id is empty. A
        // user outside the role groups always sees it, and a tap opens SubActivity.
        binding.g.visibility = if (!isRole || shouldShowDoubleBtn) View.VISIBLE else View.GONE
        // The double-reward label appears only when the user is in a role group and the ad slot id
        // is not empty; in every other case the more-gems label is shown.
        binding.g.text = getString(if (shouldShowDoubleBtn&&isRole) R.string.get_double else R.string.more_gems)
        binding.g.setOnClickListener {
            if (!isRole) {
                val intent = Intent(context, SubActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            } else {
                if (checkedIn){
                    ToastUtil.showText(getString(R.string.check_in_done))
                }else{
                    viewLifecycleOwner.lifecycleScope.launchSafety {
                        doubleCheckInCoroutine(this@DailyDialog)
                    }
                }
            }
        }

        binding.f.adapter = dailyAdapter
        binding.f.layoutManager = GridLayoutManager(requireContext(), 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With four columns, items 0 to 3 fill the first row, and items 4 and 5 plus the
                // double-width item 6 (1 + 1 + 2) fill the second row.
                override fun getSpanSize(position: Int): Int = if (position == 6) 2 else 1
            }
        }
        dailyAdapter.onSignInClick={
            if (checkedIn){
                ToastUtil.showText(getString(R.string.check_in_done))
            }else{
                viewLifecycleOwner.lifecycleScope.launchSafety { checkInCoroutine(this@DailyDialog) }
                    .addCancelHandler(CheckInFailureHandler(this@DailyDialog))
            }
        }
        // Fills the grid when the dialog opens. This runs in the dialog's own lifecycleScope, not
        // the view lifecycle scope that the click handlers use.
        lifecycleScope.launchSafety { loadDailyData() }

    }
}
