/*
 * Suspending routine that unlocks a bubble style on the server, keyed by the bubble's resource
 * name, and then applies it locally, persists it, reports it, shows a toast and posts
 * BubbleUnlockedEvent.
 */
package app.chat2

import app.api.ChatApiProvider
import app.bubble.BubbleStyle
import app.bubble.ReportBubbleSubmit
import app.bus.post
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.ToastUtil
import app.util.BubbleUnlockedEvent
import com.prirazo.john.ui.chat.BackgroundActivity
import com.soleman.boylove.R

/**
 * 对应 BackgroundActivity$unlockBubble$1
 * 解锁气泡的挂起函数
 */
suspend fun unlockBubble(
    bubble: BubbleStyle,
    activity: BackgroundActivity
) {
    // 调用解锁接口
    ChatApiProvider.api.unlockBubble(
        mapOf(
            "bubble_name" to bubble.resourceName
        )
    )

    // 更新选中状态
    bubble.selected = true
    // This is reached only if the unlock request returns without throwing, so a failed request
    // leaves selection and prefs untouched.
    activity.controller.notifyDataSetChanged()

    // 保存到本地存储
    AppPrefs.bubbleStyle = bubble

    // 在应用作用域中异步执行
    AppScope.launchSafety {
        // The report runs without blocking, so the toast and event do not wait for it.
        ReportBubbleSubmit(bubble).submit()
    }

    // 显示成功提示
    ToastUtil.showText(activity.getString(R.string.bubble_unlock_set))

    // 发布解锁事件
    post(BubbleUnlockedEvent)
}
