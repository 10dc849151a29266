/*
 * Called with the keyboard height and visibility, sets the bottom bar's bottom margin.
 */
package app.note.editor

import android.os.Build
import android.view.ViewGroup
import android.view.WindowInsets
import com.prirazo.john.ui.note.DocumentEditorActivity

/**
 * Keeps the bottom bar above the keyboard, less the navigation bar height.
 */
class InsetsAdjuster(val activity: DocumentEditorActivity): (Int, Boolean) -> Unit {
    override fun invoke(keyboardHeight: Int, isVisible: Boolean) {
        val toolbar = activity.binding.bottomBar
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Navigation bar height comes from window insets on API 30 and up, else from the system
        // dimen, or 0 if that is missing. Example: keyboard 900, bar 130 gives margin 770; hidden
        // gives 0.
        val margin = if (isVisible) keyboardHeight - if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        else (activity.resources.let { res -> val id = res.getIdentifier("navigation_bar_height", "dimen", "android"); if (id != 0) res.getDimensionPixelSize(id) else 0 }) else 0
        params.bottomMargin = margin
        // Assigning layoutParams again requests a layout so the new margin shows.
        toolbar.layoutParams = params
    }

}
