/*
 * Hosts an editing overlay that swaps one child container between a card gallery and a chat-record
 * preview. setupViews lifts the close button above the navigation bar, wires the buttons, shows
 * the gallery first and then plays a scale-in animation. showChildFragment is the only path for
 * swapping children: it reuses a child found by its class-name tag or builds one from the shared
 * images, hides the others and commits at once. mode is flipped only after showChildFragment has
 * read it.
 */
package app.moment

import app.chat.MomentCardGalleryFragment
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.OvershootInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.databinding.FragmentMomentEdit2Binding
import com.prirazo.john.ui.mine.IssueActivity
import com.soleman.boylove.R
import app.click.interceptClicks
import app.click.onClick
import app.util.CoroutineLauncher

class MomentEditOverlayFragment : ScaleAnchorFragment<FragmentMomentEdit2Binding>() {

    /**
     * 0：图文
     * 1：聊天记录
     */
    private var mode: Int = 0

    private val images: List<MomentImage> by lazy {
        arguments?.getParcelableArrayList<MomentImage>(
            "images",
        ) ?: emptyList()
    }

    override fun setupViews() {
        super.setupViews()

        binding.rootLayout.interceptClicks()

        // 获取布局参数
        val params = binding.closeButton.layoutParams as ViewGroup.MarginLayoutParams
        // 获取导航栏高度
        val activity = requireActivity()
        // Navigation bar height in pixels: API 30+ reads the bottom navigationBars inset, older
        // versions use the system navigation_bar_height dimension, and 0 when that resource is
        // absent.
        val navigationBarHeight = if (Build.VERSION.SDK_INT >= 30) {
            activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            val resources = activity.resources
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
        }
        // 将 dp 转换为 px
        val customMarginBottomDp = 10
        // Rounded to the nearest pixel with the system density, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        val customMarginBottomPx =
            (customMarginBottomDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // 设置底部间距
        params.bottomMargin = navigationBarHeight + customMarginBottomPx
        binding.closeButton.layoutParams = params

        binding.backButton.onClick {
            dismissWithAnimation()
        }

        binding.reportButton.onClick {
            val robotId = viewModel.botId
            val issueIntent: Intent = Intent(
                context, IssueActivity::class.java
            )
            issueIntent.putExtras(bundleOf("bot_id" to robotId))
            startActivity(
                issueIntent
            )
        }

        binding.closeButton.onClick {
            dismissWithAnimation()
        }

        // Looks up the gallery by the class-name tag it was added under; if it is absent the tap
        // does nothing.
        binding.saveButton.onClick {
            val fragment =
                childFragmentManager.findFragmentByTag(MomentCardGalleryFragment::class.java.name)
                        as? MomentCardGalleryFragment
            fragment?.let { gallery ->
                CoroutineLauncher.launch(gallery.viewLifecycleOwner.lifecycleScope) {
                    gallery.saveCurrentPictureCoroutine()
                }
            }
        }

        binding.switchButton.onClick {
            if (mode == 0) {
                showChildFragment(RecordPreviewFragment::class.java)
            } else {
                showChildFragment(MomentCardGalleryFragment::class.java)
            }
            // Flipped after the call so showChildFragment still sees the old mode; from 0 the
            // preview is shown with animStyle 3, then mode becomes 1.
            mode = 1 - mode
        }

        // 先显示默认的
        showChildFragment(MomentCardGalleryFragment::class.java)

        // Waits for the resumed view, then scales the content from 0 to 1 over 500 ms,
        // overshooting past 1 before settling.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            ValueAnimator.ofFloat(0f, 1f)
                .apply {
                    interpolator = OvershootInterpolator(1.3f)
                    duration = 500
                    addUpdateListener(MomentScaleUpdateListener(this@MomentEditOverlayFragment))
                    start()
                }
        }
    }

    private fun showChildFragment(type: Class<out Fragment>) {
        var fragment = childFragmentManager.findFragmentByTag(type.name)
        if (fragment == null) {
            // Reflection needs a public no-argument constructor, and arguments are set only on new
            // instances, so an existing child keeps the ones it was created with.
            fragment = type.newInstance() as Fragment

            val images = images

            fragment.arguments = bundleOf(
                "images" to images,
                "records" to ArrayList(
                    images.firstOrNull()?.chatRec ?: emptyList()
                )
            )


        }

        val fragmentTransaction = childFragmentManager
            .beginTransaction()

        for (oldFragment in childFragmentManager.fragments) {
            if (oldFragment !== fragment) {
                // Visible siblings are hidden and capped at STARTED so only the shown child stays
                // resumed.
                if (oldFragment.isVisible) {
                    fragmentTransaction.hide(oldFragment)
                        .setMaxLifecycle(oldFragment, Lifecycle.State.STARTED)

                    if (oldFragment is AnimatedFragment<*>) {
                        oldFragment.animStyle =
                            if (mode == 1) {
                                4
                            } else {
                                3
                            }
                    }
                }
            }
        }


        if (fragment is AnimatedFragment<*>) {
            fragment.animStyle =
                if (mode == 1) {
                    4
                } else {
                    3
                }
        }

        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment, fragment.javaClass.name)
        }

        // Runs synchronously so the next findFragmentByTag already sees the new child; state loss
        // is allowed if state was already saved.
        fragmentTransaction.commitNowAllowingStateLoss()
    }
}
