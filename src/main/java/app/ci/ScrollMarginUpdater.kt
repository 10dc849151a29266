/*
 * Window insets listener of the image-creation form: while the keyboard is up, the scroll view's
 * bottom margin makes room for it, less the toolbar and navigation bar height already below the
 * scroll view; with the keyboard down the margin is 0.
 */
package app.ci

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.prirazo.john.ui.ci.CiActivity

class ScrollMarginUpdater(private val activity: CiActivity, private val margin: Int) :
    (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        activity.binding.scroll.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (ime > 0) (ime - margin).coerceAtLeast(0) else 0
        }
        return insets
    }
}
