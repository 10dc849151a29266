/*
 * Click handler that sets the style activity back to its default style and passes 15 to
 * updateSelectionState.
 */
package app.chat2

import com.prirazo.john.ui.chat.SetStyleType15
import android.view.View
import com.prirazo.john.ui.chat.StyleActivity

internal class StyleClickListener(val activity: StyleActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.updateStyle(SetStyleType15)
        activity.updateSelectionState(15)
    }
}
