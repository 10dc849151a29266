/*
 * Runnable that sets a ShapeTextView's text color: white when highlighted is true, otherwise the
 * home_tab3 color, resolved through the activity.
 */
package app.mine

import androidx.core.content.ContextCompat
import com.prirazo.john.ui.mine.RoleCardActivity
import com.bravonor.shape.widget.ShapeTextView
import com.soleman.boylove.R

class ShapeTextColorSetter(
    private val textView: ShapeTextView,
    private val activity: RoleCardActivity,
    private val highlighted: Boolean,
) : Runnable {
    override fun run() {
        val colorRes = if (highlighted) R.color.white else R.color.home_tab3
        textView.setTextColor(ContextCompat.getColor(activity, colorRes))
    }
}
