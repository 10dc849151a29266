/*
 * Supplies the views that the discover screen's hot word switcher flips between: single-line
 * TextViews at 13sp in the color_FFEB4DE1 resource, with start-aligned text.
 */
package app.home

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.soleman.boylove.R

class TextSwitcherFactory(private val discoverFragment: DiscoverFragment): ViewSwitcher.ViewFactory {
    /**
     * ViewSwitcher calls makeView once for each child it needs, so every call builds a new
     * TextView.
     */
    override fun makeView(): View? {
        val textView = TextView(discoverFragment.requireContext())
        textView.setSingleLine()
        textView.textSize = 13f
        textView.setTextColor(discoverFragment.resources.getColor(R.color.color_FFEB4DE1))
        textView.setSingleLine()
        textView.gravity = Gravity.START
        // The view fills the switcher; the frame gravity centers it, while the text gravity keeps
        // its text at the start edge.
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        textView.layoutParams = layoutParams
        return textView
    }
}
