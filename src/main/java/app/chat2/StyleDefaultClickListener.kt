/*
 * Click handler that applies style type 13 and marks entry 13 as selected.
 */
package app.chat2

import com.prirazo.john.ui.chat.SetStyleType13
import android.view.View
import com.prirazo.john.ui.chat.StyleActivity

class StyleDefaultClickListener(private val activity: StyleActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.updateStyle(SetStyleType13)
        activity.updateSelectionState(13)
    }
}
