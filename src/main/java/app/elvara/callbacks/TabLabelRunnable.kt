/*
 * Posted on a robot-detail tab after layout: styles its label as the selected tab (bold, white)
 * or an unselected one (regular, dimmed white).
 */
package app.elvara.callbacks

import android.graphics.Color
import android.graphics.Typeface
import com.bravonor.shape.widget.ShapeTextView
import com.prirazo.john.ui.elvara.RobotDetailActivity

class TabLabelRunnable(
    private val label: ShapeTextView,
    private val activity: RobotDetailActivity,
    private val isSelected: Boolean
) : Runnable {
    override fun run() {
        label.isSelected = isSelected
        label.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        label.setTextColor(if (isSelected) Color.WHITE else Color.parseColor("#99FFFFFF"))
    }
}
