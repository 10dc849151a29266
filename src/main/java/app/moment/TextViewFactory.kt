/*
 * Builds each TextView the ViewSwitcher alternates between, fixed at four lines with end ellipsis.
 */
package app.moment

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher

class TextViewFactory(private val momentGeneratingFragment: MomentGeneratingFragment) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        var textView = TextView(momentGeneratingFragment.requireContext())
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        textView.layoutParams = FrameLayout.LayoutParams(-1, -2)
        textView.setLines(4)
        // 16 is Gravity.CENTER_VERTICAL.
        textView.gravity = 16
        textView.maxLines = 4
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }
}
