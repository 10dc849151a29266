/*
 * Adapts a per-item download callback into a function object, so each item passed in runs the
 * activity's download action inside its own coroutine.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.bean.ChatDownLoad
import com.prirazo.john.ui.chat.DownActivity

/**
 * 处理单个下载项
 */
class DownloadItemHandler(private val activity: DownActivity) :
        Function1<ChatDownLoad, Unit> {

    override fun invoke(item: ChatDownLoad) {
        // 在 Activity 的生命周期作用域中启动安全协程
        activity.lifecycleScope.launchSafety {
            DownloadStartSuspend(activity, item).run()
        }
    }
}
