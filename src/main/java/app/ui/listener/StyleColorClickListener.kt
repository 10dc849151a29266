/*
 * Click handler for the first option in two places: type 0 picks the first preset color in a style
 * color layout, and any other type selects the first scene in a scene dialog.
 */
package app.ui.listener

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.prirazo.john.ui.chat.widget.StyleColorLayout
import chat.dialog.SceneDialog

class StyleColorClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val layout = target as StyleColorLayout
                layout.currentColor = Color.parseColor("#FF1D1D1D")
                layout.binding.run {
                    // Showing only the first border marks that swatch as the selected one.
                    border1.isVisible = true; border2.isVisible = false; border3.isVisible = false
                    border4.isVisible = false; border5.isVisible = false
                }
                // The listener receives the newly stored color and is skipped when none is set.
                layout.colorChangeListener?.invoke(layout.currentColor)
            }
            else -> {
                val dialog = target as SceneDialog
                // Clicking the scene that is already current does nothing; ids are compared with
                // nullable safety, so two null ids count as equal and nothing is selected.
                if (dialog.selectedScenario?.id != dialog.binding.sceneItem1.scenario?.id) {
                    dialog.selectScene(dialog.binding.sceneItem1.scenario)
                }
            }
        }
    }
}
