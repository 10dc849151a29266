/*
 * Fragment base that grows its root view out of an anchor point taken from its arguments and can
 * shrink it back into that point before removing itself. setupViews hides the root, waits for
 * layout, sets the starting scale with the pivot on the anchor, then animates to full size over
 * 400 ms. A back callback, registered disabled, runs dismissWithAnimation, which scales and fades
 * the root to zero and then removes the fragment. An activity-scoped ConversationViewModel is
 * exposed to subclasses.
 */
package app.moment

import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseBindingFragment
import app.chat.vm.ConversationViewModel

/**
 * 以锚点 (anchorX, anchorY) 为中心缩放展开、缩放收起的 Fragment 基类。
 */
abstract class ScaleAnchorFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * Owned by the activity, so fragments of that activity asking for this class share one
     * instance; the factory only runs when none exists yet, so the first creator's bot_id wins.
     */
    val viewModel: ConversationViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            viewModelFactory {
                initializer {
                    // Null arguments or a missing key both give 0.
                    val bot = arguments?.getInt("bot_id") ?: 0
                    ConversationViewModel(botId = bot)
                }
            }
        }
    )

    /**
     * -1 only when there are no arguments at all; a missing key gives 0.
     */
    private val anchorX by lazy {
        arguments?.getInt("anchorX") ?: -1
    }
    private val anchorY by lazy {
        arguments?.getInt("anchorY") ?: -1
    }

    override fun setupViews() {

        val rootView = binding.root
        val x = anchorX
        val y = anchorY

        // Stays hidden until the starting scale is applied, so the full-size layout never flashes
        // for a frame.
        rootView.visibility = View.INVISIBLE

        // Runs after layout, when width and height are measured.
        rootView.post {

            val viewWidth = rootView.width
            val viewHeight = rootView.height

            // Example: width 1080 with anchor x 270 gives 1080 / 540 = 2.0; an anchor at the
            // centre gives 1.0.
            val scaleX = viewWidth / (x * 2f)
            val scaleY = viewHeight / (y * 2f)

            // Pivot is in view-local pixels, so scaling centres on the anchor.
            rootView.pivotX = x.toFloat()
            rootView.pivotY = y.toFloat()

            rootView.scaleX = scaleX
            rootView.scaleY = scaleY

            rootView.visibility = View.VISIBLE

            rootView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(400)
                .setInterpolator(FastOutSlowInInterpolator())
                .start()
        }

        // Bound to the view lifecycle, so it is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Turned off first, so a second back press during the animation passes to other
            // handlers instead of restarting the dismissal.
            this.isEnabled = false
            dismissWithAnimation()
        }

    }

    fun dismissWithAnimation() {
        // Any exception thrown while starting the animation is discarded.
        runCatching {
            if (!isDetached && !isRemoving) {
                (binding.root).let { rootView ->
                    val  x = anchorX
                    val  y = anchorY

                    rootView.pivotX = x.toFloat()
                    rootView.pivotY = y.toFloat()
                    rootView.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .alpha(0f)
                        .setDuration(400)
                        .setInterpolator(FastOutSlowInInterpolator())
                        .withEndAction {
                            // Runs synchronously, and allowing state loss lets it proceed even
                            // after instance state was saved.
                            parentFragmentManager.beginTransaction()
                                .remove(this)
                                .commitNowAllowingStateLoss()    // 立即执行（不会延迟）
                        }
                        .start()
                }
            }
        }
    }

    /**
     * 关键：父 Fragment + requireActivity() 共享同一 ViewModel 实例
     */
    @JvmName("viewModelFun")
    protected fun getViewModel(): ConversationViewModel = viewModel
}
