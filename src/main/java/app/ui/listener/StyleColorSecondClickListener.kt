/*
 * Click handler for the second option in two places: type 0 picks the second preset color in a
 * style color layout, and any other type selects the second scene in a scene dialog.
 */
package app.ui.listener

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.prirazo.john.ui.chat.widget.StyleColorLayout
import chat.dialog.SceneDialog

class StyleColorSecondClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val layout = target as StyleColorLayout
                layout.currentColor = Color.parseColor("#FF383838")
                layout.binding.run {
                    // Showing only the second border marks that swatch as the selected one.
                    border1.isVisible = false; border2.isVisible = true; border3.isVisible = false
                    border4.isVisible = false; border5.isVisible = false
                }
                // The listener receives the newly stored color and is skipped when none is set.
                layout.colorChangeListener?.invoke(layout.currentColor)
            }
            else -> {
                val dialog = target as SceneDialog
                // Clicking the scene that is already current does nothing; ids are compared with
                // nullable safety, so two null ids count as equal and nothing is selected.
                if (dialog.selectedScenario?.id != dialog.binding.sceneItem2.scenario?.id) {
                    dialog.selectScene(dialog.binding.sceneItem2.scenario)
                }
            }
        }
    }
}
