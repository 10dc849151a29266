/*
 * Shows the progress and result of a duet shot generation. The view model is scoped to the host
 * activity, so this fragment shares the activity's instance. setupViews lifts the back button
 * above the navigation bar, wires the clicks, runs a timed progress animation and collects
 * viewModel.results. A success fills the bar and pops in the result image. A failure may show a
 * toast and then removes the fragment. The single animator field is shared by every progress
 * stage, and onResume keeps the notification tip in step with the current permission state.
 */
package app.elvara.callbacks

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.animation.OvershootInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.base.ui.BaseBindingFragment
import app.chat2.NotificationPermissionRequester
import app.click.clickEvent
import app.click.reset
import app.context.appContext
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.robot.ApiException
import app.robot.vm.DuetShotViewModel
import com.prirazo.john.databinding.ActivityDuetResultBinding
import com.prirazo.john.ui.mine.IssueActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collect

class DuetResultFragment : BaseBindingFragment<ActivityDuetResultBinding>() {

    /**
     * The ViewModelStore and creation extras come from requireActivity(), and the factory
     * registers one initializer for DuetShotViewModel.
     */
    private val viewModel: DuetShotViewModel by createViewModelLazy(
        DuetShotViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        {
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(DuetShotViewModel::class, BotViewModelInitializer(this@DuetResultFragment))
            }.build()
        }
    )

    /**
     * This is built as a field initializer, before setupViews runs, and its callback hides the
     * permission banner.
     */
    private val permissionHelper: NotificationPermissionRequester =
        NotificationPermissionRequester(this) {
            binding.permissionL.visibility = View.GONE
        }

    /**
     * Holds the progress stage that is currently running, so that starting a new stage can cancel
     * it first.
     */
    private var animator: ValueAnimator? = null

    /**
     * The check skips fragments that are already detached or being removed, so repeated taps do
     * not remove the fragment twice, and runCatching swallows any failure from the transaction.
     */
    private fun dismissFragment(fragment: DuetResultFragment) = runCatching {
        if (!fragment.isDetached && !fragment.isRemoving) {
            val transaction: FragmentTransaction = fragment.parentFragmentManager.beginTransaction()
            transaction.remove(fragment)
            // The removal runs synchronously and is still allowed after the state has been saved.
            transaction.commitNowAllowingStateLoss()
        }
    }

    override fun setupViews() {
        binding.topL.reset()

        // Keep the button above the navigation bar
        val params = binding.btnBack.layoutParams as ConstraintLayout.LayoutParams
        val appCtx = requireActivity()
        // On API 30 and later, the bottom inset of the navigation bar is read from the current
        // window metrics. Older versions read the system dimen instead, or use 0 when it is
        // missing.
        val bottomMargin: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = appCtx.windowManager.currentWindowMetrics
                .windowInsets.getInsets(WindowInsets.Type.navigationBars())
            insets.bottom
        } else {
            val resources = appCtx.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
        // Adds a 6dp gap rounded to pixels; at density 2.75 this gives 6*2.75+0.5=17.0, so 17px
        // goes on top of the bar height.
        params.bottomMargin =
            bottomMargin + (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        binding.btnBack.layoutParams = params

        binding.back.clickEvent { dismissFragment(this@DuetResultFragment) }
        binding.btnBack.clickEvent { dismissFragment(this@DuetResultFragment) }
        binding.report.clickEvent {
            val systemNotificationIntent = Intent(context, IssueActivity::class.java)
            // IssueActivity receives the role id under the "bot_id" key.
            systemNotificationIntent.putExtras(bundleOf("bot_id" to viewModel.roleId))
            startActivity(systemNotificationIntent)
        }
        binding.set.clickEvent { permissionHelper.requestPermission() }
        binding.close.clickEvent { binding.permissionL.visibility = View.GONE }

        // The first stage moves the bar to 567 over 12 seconds. When it ends, a second stage moves
        // it to 888 over 30 seconds. Both targets are clamped to bar.max.
        animateProgress(binding.progressBar, 567, 12_000) {
            animateProgress(binding.progressBar, 888, 30_000, EmptyAction)
        }

        lifecycleScope.launchSafety(
            block = {
                viewModel.results.collect { result ->
                    if (result.isSuccess) {
                        val shotTasks = result.getOrThrow()
                        // On success the bar finishes at 1000, clamped, within 0.5 seconds, and
                        // only after that does the generating group give way to the image.
                        animateProgress(binding.progressBar, 1000, 500) {
                            binding.groupGening.visibility = View.GONE
                            binding.ivResult.visibility = View.VISIBLE
                            // Only the first task is shown; if the list is empty, null is passed
                            // on.
                            val defaultTask = shotTasks.firstOrNull()
                            binding.ivResult.stopShimmerOnLoad(defaultTask?.wholeUrl)
                            binding.ivResult.apply {
                                // The image starts at 20% scale and grows to full size with an
                                // overshoot of 1.3 over 500ms.
                                scaleX = 0.2f
                                scaleY = 0.2f
                                animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setInterpolator(OvershootInterpolator(1.3f))
                                    .setDuration(500)
                                    .start()
                            }
                        }
                    }

                    // Any failure removes the fragment. The retry toast is skipped only for an
                    // ApiException whose code is -1.
                    result.exceptionOrNull()?.run {
                        if (this !is ApiException || code != -1) {
                            ToastUtil.showText(getString(R.string.co_shot_failed_retry))
                        }
                        dismissFragment(this@DuetResultFragment)
                    }
                }
            }
        )
    }

    private fun animateProgress(bar: ProgressBar, to: Int, duration: Long, end: () -> Unit) {
        // Android animators report end after cancel, so the listeners are removed first and a
        // cancelled stage does not run its doOnEnd callback.
        animator?.removeAllListeners()
        animator?.cancel()
        // Each stage starts from the bar's current progress, so stages join without a jump; for
        // example, to=1000 with max 100 animates to 100.
        animator = ValueAnimator.ofInt(bar.progress, to.coerceIn(0, bar.max)).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                bar.progress = value
            }
            doOnEnd { end() }
            start()
        }
    }

    override fun onDestroyView() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so coming back from settings updates the banner. When
        // notifications are enabled, the set and close buttons are hidden and the co-shot tip is
        // shown; otherwise the permission tip is shown.
        NotificationManagerCompat.from(appContext).areNotificationsEnabled().run {
            binding.set.isVisible = !this
            binding.close.isVisible = !this
            binding.tipContent.text = if (this) {
                getString(R.string.tip_co_shot)
            } else {
                getString(R.string.tip_permission)
            }
        }
    }

}
