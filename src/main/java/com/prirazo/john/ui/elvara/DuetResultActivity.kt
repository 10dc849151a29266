/*
 * Shows the outcome of a duet shot request. It reads a ShotSubmitReq from the launching intent,
 * submits it through DuetShotViewModel, and animates a progress bar while it waits. The bar creeps
 * toward 888 over twelve seconds. A successful result runs it to 1000 and reveals the first task's
 * image with a scale-up, while a failure shows a toast and closes the screen. A tip area switches
 * between a notification-permission prompt and a shot tip, depending on whether notifications are
 * enabled.
 */
package com.prirazo.john.ui.elvara

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.ui.InAppNotifyActivity
import app.click.bindClick
import app.click.setup
import app.context.AppContext
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.elvara.callbacks.AnimationEndCallbackListener
import app.elvara.callbacks.IntentParcelHelper
import app.elvara.callbacks.PermissionResultListener
import app.elvara.callbacks.ProgressUpdateListener
import app.robot.vm.DuetShotViewModel
import app.util.NotificationSettingsHelper
import com.prirazo.john.base.widget.CommonImageView
import com.prirazo.john.bean.DuetShotTask
import com.prirazo.john.bean.ShotSubmitReq
import com.prirazo.john.databinding.ActivityDuetResultBinding
import com.prirazo.john.ui.mine.IssueActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.FlowCollector

class DuetResultActivity : InAppNotifyActivity<ActivityDuetResultBinding>() {
    companion object {
        private const val DEFAULT_CODE = 0
    }

    /**
     * Resolved lazily from the intent, through IntentParcelHelper on API 33+ or the "shot_req"
     * extra below that; a null value makes initViews finish the screen.
     */
    private val shotRequest: ShotSubmitReq? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntentParcelHelper.getParcelable<ShotSubmitReq>(intent)
        } else {
            intent.getParcelableExtra("shot_req")
        }
    }
    /**
     * Kept so each new animation can cancel the previous one instead of two animators writing to
     * the same bar.
     */
    private var progressAnimator: ValueAnimator? = null

    private val viewModel: DuetShotViewModel by viewModels {
        viewModelFactory {
            initializer {
                DuetShotViewModel(shotRequest?.botId ?: 0)
            }
        }
    }
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultListener(this))

    /**
     * Starts from the bar's current progress, so the 500 ms finishing run continues from wherever
     * the slow run reached, e.g. 600 to 1000; the target is clamped to 0..max.
     */
    private fun animateProgress(bar: ProgressBar, target: Int, duration: Long, onEnd: (() -> Unit)?) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(bar.progress, target.coerceIn(0, bar.max)).apply {
            this.duration = duration
            addUpdateListener(ProgressUpdateListener(bar))
            addListener(AnimationEndCallbackListener(onEnd))
            start()
        }
    }

    /**
     * True means notifications are on: the set and close buttons hide and the co-shot tip shows;
     * false shows the permission tip with both buttons.
     */
    fun updateTipState(showShotTip: Boolean) {
        binding.set.visibility = if (showShotTip) View.GONE else View.VISIBLE
        binding.close.visibility = if (showShotTip) View.GONE else View.VISIBLE
        binding.tipContent.text = getString(if (showShotTip) R.string.tip_co_shot else R.string.tip_permission)
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so returning from the permission dialog or system settings
        // refreshes the tip.
        updateTipState(NotificationManagerCompat.from(AppContext.getAppContext()).areNotificationsEnabled())
    }

    override fun onDestroy() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroy()
    }

    override fun initViews() {
        // finish() does not return, so the setup below still runs; the later submit is skipped
        // through ?.let.
        if (shotRequest == null) {
            finish()
        }
        binding.topL.setup()
        binding.back.bindClick { finish() }
        binding.btnBack.bindClick { finish() }
        binding.report.bindClick {
            startActivity(
                Intent(this, IssueActivity::class.java).putExtras(
                    bundleOf("bot_id" to viewModel.roleId)
                )
            )
        }
        // From API 33 notifications need a runtime permission; older versions can only be changed
        // in system settings.
        binding.set.bindClick {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                NotificationSettingsHelper.openSettings(this)
            }
        }
        // Hides the prompt only until the next onResume re-evaluates it.
        binding.close.bindClick { updateTipState(true) }

        // Slow fake progress toward 888 over 12 seconds while the request runs.
        animateProgress(binding.progressBar, 888, 12000, null)

        lifecycleScope.launchSafety { shotRequest?.let { viewModel.submit(it) } }

        lifecycleScope.launchSafety {
            viewModel.results.collect(object : FlowCollector<Result<List<DuetShotTask>>> {
                override suspend fun emit(value: Result<List<DuetShotTask>>) {
                    if (value.isSuccess) {
                        val list = value.getOrThrow()
                        // The generating group is swapped for the image only in the end callback,
                        // so the image appears once the bar is full.
                        animateProgress(binding.progressBar, 1000, 500) {
                            binding.groupGening.visibility = View.GONE
                            binding.ivResult.visibility = View.VISIBLE
                            // An empty list gives null here, so a null URL is passed on.
                            val shotResult = list.firstOrNull()
                            CommonImageView.stopShimmerOnLoad(binding.ivResult, shotResult?.wholeUrl)
                            binding.ivResult.scaleX = 0.2f
                            binding.ivResult.scaleY = 0.2f
                            binding.ivResult.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(OvershootInterpolator(1.3f))
                                .setDuration(500)
                                .start()
                        }
                    }
                    // On failure the user is told to retry and the screen closes.
                    if (value.exceptionOrNull() != null) {
                        ToastUtil.showText(getString(R.string.co_shot_failed_retry))
                        finish()
                    }
                }
            })
        }
    }
}
