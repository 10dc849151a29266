/*
 * Click handler for StyleActivity that first marks the first option as selected and then applies
 * style type 16.
 */
package app.chat2

import com.prirazo.john.ui.chat.SetStyleType16
import android.view.View
import com.prirazo.john.ui.chat.StyleActivity

/**
 * 处理样式选项点击事件，样式类型为 16
 */
class StyleOptionClickListener(private val activity: StyleActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 更新样式选择状态
        activity.updateStyle(SetStyleType16)
        // 设置样式类型为16
        activity.updateSelectionState(16)
    }
}
