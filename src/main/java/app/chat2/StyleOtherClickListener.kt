/*
 * Click handler that applies style type 14 and marks entry 14 as selected.
 */
package app.chat2

import com.prirazo.john.ui.chat.SetStyleType14
import android.view.View
import com.prirazo.john.ui.chat.StyleActivity

class StyleOtherClickListener(private val activity: StyleActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.updateStyle(SetStyleType14)
        activity.updateSelectionState(14)
    }
}
