/*
 * Click handler for two screens, chosen by kind. For 0 it sets a fixed grey on a StyleColorLayout,
 * shows only border3 and reports the colour. For any other value it makes the first scene item the
 * SceneDialog's selection.
 */
package app.ui.listener

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import chat.dialog.SceneDialog
import com.prirazo.john.databinding.DialogSceneBinding
import com.prirazo.john.ui.chat.widget.StyleColorLayout

class StyleSceneClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as StyleColorLayout).apply {
                currentColor = Color.parseColor("#FF7D7D7D")
                binding.border1.isVisible = false
                binding.border2.isVisible = false
                binding.border3.isVisible = true
                binding.border4.isVisible = false
                binding.border5.isVisible = false
                colorChangeListener?.invoke(currentColor)
            }
            else -> (target as SceneDialog).apply {
                // True when the ids differ, including when exactly one is null. If both ids are
                // null, or the current scene is clicked again, nothing is selected.
                val selected = selectedScenario?.id !=
                    binding.sceneItem1.scenario?.id
                if (selected) {
                    selectScene(binding.sceneItem1.scenario)
                }
            }
        }
    }
}
