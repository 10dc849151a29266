/*
 * Shows a waiting screen while a moment is generated for one task, then hands off to the edit
 * overlay. Launcher.show packs the task id, chat history and anchor point into arguments, which
 * setupViews reads through lazy fields. setupViews lifts the bottom control above the navigation
 * bar, cycles history text and drives a staged progress bar through startProgressAnimation, which
 * keeps a single animator in currentAnim. A collector on viewModel.messagesFlowAlias dismisses on
 * error, or on a matching success finishes the bar and replaces this fragment with
 * MomentEditOverlayFragment. onResume refreshes the notification-permission text and button.
 */
package app.moment

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import app.click.applyClickEffect
import app.click.clickWithDebounce
import com.prirazo.john.databinding.FragmentMomentGenerateBinding
import com.prirazo.john.ui.mine.IssueActivity
import com.soleman.boylove.R
import app.chat.conversation.BaseMessage
import app.coroutine.launchSafety
import app.helper.AppPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import app.chat2.NotificationPermissionRequester
import app.text.span.TextFormatter

class MomentGeneratingFragment : ScaleAnchorFragment<FragmentMomentGenerateBinding>() {

    object Launcher {
        /**
         * Replaces whatever fills the activity's content container and commits at once, without
         * throwing if state was already saved; "task_id" and "history" are the keys read back by
         * resId and historyItems.
         */
        fun show(
            fm: FragmentManager,
            botId: Int,
            resId: Int,
            history: List<BaseMessage>,
            px: Int,
            px2: Int,
        ) {
            fm.commitNow(allowStateLoss = true) {
                val fragment = MomentGeneratingFragment().apply {
                    arguments = bundleOf(
                        "bot_id" to botId,
                        "task_id" to resId,
                        "history" to ArrayList(history),
                        "anchorX" to px,
                        "anchorY" to px2,
                    )
                }
                replace(android.R.id.content, fragment, "GeneratingMoment")
            }
        }
    }

    /**
     * Holds the one running progress animator, so a new stage or teardown can cancel the previous
     * one.
     */
    private var currentAnim: ValueAnimator? = null

    override fun setupViews() {
        super.setupViews()
        binding.f.applyClickEffect()
        binding.h.setFactory(TextViewFactory(this))
        val oldSize = binding.b.layoutParams as ViewGroup.MarginLayoutParams
        val oldMargin = oldSize.bottomMargin
        val curr = requireActivity()
        // API 30+ reads the navigation bar inset from window metrics; older versions use the
        // system dimen, or 0 when it does not exist.
        val navBarBottom = if (Build.VERSION.SDK_INT >= 30) {
            curr.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            curr.resources.let { r ->
                val id = r.getIdentifier("navigation_bar_height", "dimen", "android")
                if (id != 0) r.getDimensionPixelSize(id) else 0
            }
        }
        // Example: a 16px layout margin plus a 48px bar gives a 64px bottom margin.
        oldSize.bottomMargin = oldMargin + navBarBottom
        binding.b.layoutParams = oldSize
        binding.b.clickWithDebounce(block = {
            dismissWithAnimation()
        })
        binding.f.clickWithDebounce(block = {
            dismissWithAnimation()
        })
        binding.j.clickWithDebounce(block = {
            val intent = Intent(context, IssueActivity::class.java)
            intent.putExtras(bundleOf("bot_id" to viewModel.userId))
            startActivity(intent)
        })
        val listmes = historyItems
        if (listmes.isNotEmpty()) {
            // Rotates through the first (up to four) history messages every 3 seconds
            viewLifecycleOwner.lifecycleScope.launchSafety {
                while (isActive) {
                    // With six messages the index cycles 0,1,2,3,0; with two it cycles 0,1,0.
                    val item = listmes[slideIndex % minOf(4, listmes.size)]
                    binding.h.setText(
                        TextFormatter.holder.format(
                            item.message,
                            if (item.isSent) AppPrefs.questionStyle else AppPrefs.replyStyle,
                            false,
                        )
                    )
                    // slideIndex is a fragment field, so a recreated view resumes the rotation
                    // where it stopped.
                    slideIndex++
                    delay(3000)
                }
            }
        }
        binding.g.clickWithDebounce {
            notifyHider.requestPermission()
        }
        binding.c.clickWithDebounce {
            // INVISIBLE keeps its layout space, unlike the GONE set by the permission callback.
            binding.d.visibility = View.INVISIBLE
        }

        viewLifecycleOwner.lifecycleScope.launchSafety {
            // collectLatest cancels handling of an older state as soon as a newer one arrives.
            viewModel.messagesFlowAlias.collectLatest { state ->
                when (state) {
                    is MomentUiState.Error -> {
                        dismissWithAnimation()
                    }
                    is MomentUiState.Generating, is MomentUiState.IdleState -> {
                    }
                    is MomentUiState.Success -> {
                        val firstOrNull = state.moments.firstOrNull()
                        // Only a result whose first moment carries this fragment's task id
                        // proceeds; for example resId 7 with taskId 7 continues, while a null or
                        // other id is ignored.
                        if (firstOrNull?.taskId != null && firstOrNull.taskId == resId) {
                            // Replacing the running stage removes its listeners first, so the
                            // staged chain below stops and the bar runs to 1000 in half a second
                            // before the handoff.
                            startProgressAnimation(500L, 1000) {
                                requireActivity().supportFragmentManager.beginTransaction().replace(
                                    android.R.id.content,
                                    MomentEditOverlayFragment().apply {
                                        arguments = bundleOf(
                                            "images" to ArrayList(state.moments),
                                            "records" to ArrayList(firstOrNull.chatRec),
                                            "anchorX" to this@MomentGeneratingFragment.requireArguments().getInt("anchorX"),
                                            "anchorY" to this@MomentGeneratingFragment.requireArguments().getInt("anchorY"),
                                        )
                                    },
                                    "RecapPaneOverlay",
                                ).run {
                                    commitNowAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Progress advances in stages while the generation job for this task is still running
        startProgressAnimation(11000L, 600) {
            // Stages run 0→600 over 11s, →800 over 30s, then →900 over 30s; each later stage
            // starts only if the task's job is still active, otherwise the bar rests where it
            // ended.
            if (viewModel.sceneCache[resId]?.isActive == true) {
                startProgressAnimation(30000L, 800) {
                    if (viewModel.sceneCache[resId]?.isActive == true) {
                        startProgressAnimation(30000L, 900, null)
                    }
                }
            }
        }
    }

    private val historyItems: List<BaseMessage> by lazy {
        arguments?.getParcelableArrayList<BaseMessage>("history")?.toList().orEmpty()
    }

    private val resId: Int by lazy {
        // Falls back to 0 when there are no arguments or the key is missing.
        arguments?.getInt("task_id") ?: 0
    }

    private var slideIndex = 0

    /**
     * The callback hides binding.d once the request completes.
     */
    private val notifyHider = NotificationPermissionRequester(this) {
        binding.d.visibility = View.GONE
    }

    /**
     * Animates from the bar's current progress to idleValue linearly and runs hide only when the
     * animation ends.
     */
    fun startProgressAnimation(
        durationValue: Long,
        idleValue: Int,
        hide: (() -> Unit)?,
    ) {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise run the old stage's callback.
        currentAnim?.removeAllListeners()
        currentAnim?.cancel()
        val animationProgress = ValueAnimator.ofInt(binding.e.progress, idleValue)
        animationProgress.addUpdateListener(ProgressAnimatorListener(this))
        animationProgress.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                hide?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animationProgress.setDuration(durationValue)
        animationProgress.interpolator = LinearInterpolator()
        animationProgress.start()
        currentAnim = animationProgress
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps pending callbacks from touching the binding after the view is
        // gone.
        currentAnim?.removeAllListeners()
        currentAnim?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from system settings updates the label and
        // button.
        val isGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        binding.i.setText(
            getString(
                if (isGranted) {
                    R.string.moment_notify_opening
                } else {
                    R.string.moment_notify_offing
                }
            )
        )
        binding.g.visibility = if (isGranted) View.GONE else View.VISIBLE
    }
}
