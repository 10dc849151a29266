/*
 * Reacts to window inset changes so that the edit dialog's content sits above the keyboard and its
 * confirm button sits above the navigation bar.
 */
package chat.dialog

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

class BottomInsetsListener(val dialog: EditMessageDialog) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navigationSpace = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        with(dialog.binding.root) {
            // The navigation bar height is taken out of the keyboard inset, so that space is not
            // counted twice: an IME inset of 900 with a navigation inset of 48 gives a bottom
            // padding of 852.
            updatePadding(
                bottom = (bottomInset - navigationSpace).coerceAtLeast(0)
            )
        }
        with(dialog.binding.confirm) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // 10 dp is converted to whole pixels with rounding. At density 2.75 this is 28, so
                // a 48 px navigation bar gives a margin of 76.
                bottomMargin = navigationSpace + (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

}
