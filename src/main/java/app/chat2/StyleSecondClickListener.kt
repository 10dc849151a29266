/*
 * Counterpart of StyleOptionClickListener for the second option: it marks SecondOption as
 * selected, then applies style type 17.
 */
package app.chat2

import com.prirazo.john.ui.chat.SetStyleType17
import android.view.View
import com.prirazo.john.ui.chat.StyleActivity

/**
 * 处理第二个样式选项点击事件，样式类型为 17
 */
class StyleSecondClickListener(private val activity: StyleActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 更新样式选择状态
        activity.updateStyle(SetStyleType17)
        // 设置样式类型为17
        activity.updateSelectionState(17)
    }
}
