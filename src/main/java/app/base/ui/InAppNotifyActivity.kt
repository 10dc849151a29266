/*
 * Base activity that, from onCreate, collects four UiState flows in lifecycleScope, handing each
 * to an observer built on this activity. It can also overlay a banner at the top of the decor
 * view. showInAppNotify inflates the banner, places it below the status bar, starts it above the
 * screen and animates it to zero translation. It then launches a four-second job that calls
 * hideNotification. hideNotification slides the banner back to the same off-screen offset and
 * passes the binding to InAppNotifyRemover when the animation ends. The close button's listener
 * receives that job together with the binding.
 */
package app.base.ui

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.coroutine.launchSafety
import app.click.ClickListenerWrapper
import com.prirazo.john.databinding.LayoutInAppNotifyBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

/**
 * 应用内通知（顶部弹条）的 Activity 基类。
 *
 * 通知布局从屏幕顶部滑入，4 秒后自动滑出。
 */
abstract class InAppNotifyActivity<VB : ViewBinding> : ViewBindingActivity<VB>() {

    val notifying = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launchSafety {
            UiStateObserver(this@InAppNotifyActivity).observe()
        }
        lifecycleScope.launchSafety {
            NotificationStateObserver(this@InAppNotifyActivity).observe()
        }
        lifecycleScope.launchSafety {
            MomentStateObserver(this@InAppNotifyActivity).observe()
        }
        lifecycleScope.launchSafety {
            ShotStateObserver(this@InAppNotifyActivity).run()
        }
    }

    fun showInAppNotify(text: String, intent: Intent) {
        val binding = LayoutInAppNotifyBinding.inflate(layoutInflater).apply {
            content.text = text
        }
        // 动态将通知布局添加到 DecorView。
        // MATCH_PARENT 宽度 + WRAP_CONTENT 高度，水平 margin 15dp。
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Margins use the system density with +0.5 before truncation: at density 2.75, 15 ×
            // 2.75 + 0.5 = 41.75, which becomes 41 px.
            val density = Resources.getSystem().displayMetrics.density
            marginStart = (15f * density + 0.5f).toInt()
            marginEnd = (15f * density + 0.5f).toInt()
            // The top margin is the status bar height in pixels. On API 30+ it comes from the
            // window insets; before that it comes from the platform dimen resource, with 0 when
            // that resource is not found.
            topMargin = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                val resourceId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            }
        }
        (window.decorView as ViewGroup).addView(binding.root, params)
        // 初始位置：考虑状态栏高度向上偏移到屏幕外。
        binding.root.translationY =
            (-100 - if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                val resourceId =
                    resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
            }) * Resources.getSystem().displayMetrics.density + 0.5f
        binding.root
            .animate()
            .translationY(0f)
            .start()
        // 4 秒后自动收起。
        val job = lifecycleScope.launchSafety {
            delay(4000)
            hideNotification(binding)
        }

        binding.close.setOnClickListener(
            ClickListenerWrapper(InAppNotifyDismissListener(this, job, binding))
        )
        // 点击通知内容。
        binding.root.setOnClickListener(ClickListenerWrapper(InAppNotifyOpenListener(this, intent, binding)))
    }

    fun hideNotification(binding: LayoutInAppNotifyBinding) {
        // Slides to the same offset used as the start position. InAppNotifyRemover gets the
        // binding only from the end action, so removal happens after the slide-out completes.
        binding.root
            .animate()
            .translationY(
                (-100 - if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.statusBars()).top
                } else {
                    val resourceId =
                        resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                }) * Resources.getSystem().displayMetrics.density + 0.5f
            )
            .withEndAction(InAppNotifyRemover(binding))
            .start()
    }

    companion object {
        const val IDLE_STATE = 0
    }
}
