/*
 * Shows a banner that inflates its own layout, starts shifted upward, and is dismissed by sliding
 * further up and turning GONE. The open button hands off to NotificationPermissionRequester, whose
 * trailing lambda repeats the close button's hide animation. Closing also clears
 * ConversationActivity.notificationsBlocked. Every offset adds the height returned by
 * statusBarTop.
 */
package com.prirazo.john.ui.chat.widget

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import app.click.ClickUtils.ClickListenerWrapper
import com.prirazo.john.databinding.LayoutConversationNotifyBinding
import com.prirazo.john.ui.chat.ConversationActivity
import app.chat2.NotificationPermissionRequester

class ConversationNotifyLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {


    private val notifyController = NotificationPermissionRequester(context) {
        val statusBarHeight = statusBarTop(this)
        // Hide target example: height 200 px, status bar 60 px and density 3 give -200 - 60 - 60.5
        // = -320.5 px, and the view goes GONE once the animation ends.
        animate()
            .translationY((-height) - statusBarHeight - (20 * Resources.getSystem().displayMetrics.density + 0.5f))
            .withEndAction { visibility = GONE }
            .start()
    }

    init {
        val inflater = LayoutInflater.from(context)
        val binding = LayoutConversationNotifyBinding.inflate(inflater, this, true)
        // Posted so that height is measured first, since it is 0 before layout. With height 200
        // and a 60 px status bar, the view starts at translationY -140.
        post {
            val statusBarHeight = statusBarTop(this);
            translationY = (-height).toFloat() + (statusBarHeight)
        }
        binding.open.setOnClickListener(ClickListenerWrapper {
            notifyController.requestPermission()
        })

        binding.close.setOnClickListener(ClickListenerWrapper {
            val statusBarHeight = statusBarTop(this)
            animate()
                .translationY((-height) - statusBarHeight - (20 * Resources.getSystem().displayMetrics.density + 0.5f))
                .withEndAction { visibility = GONE }
                .start()

            ConversationActivity.notificationsBlocked = false
        })
    }
    private fun statusBarTop(view: View): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, status bar insets come from the hosting activity's window
            // metrics. Without an activity the result is 0.
            val activity = view.context.findActivity()
            if (activity == null) {
                0
            } else {
                val insets = activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars())
                insets.top
            }
        } else {
            @Suppress("DEPRECATION")
            val resId = view.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resId > 0) view.resources.getDimensionPixelSize(resId) else 0
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, and stops with null at an
     * Application or Service.
     */
    private fun Context.findActivity(): Activity? {
        return when (this) {
            is Activity -> this
            is Application, is Service -> null
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }

}
