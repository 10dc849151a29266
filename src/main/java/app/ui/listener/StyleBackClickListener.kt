/*
 * Click handler whose kind decides the target's type. 0 sets white on a StyleColorLayout with only
 * border4 shown, 1 sends a back press to a DownActivity, and any other value selects the second
 * scene item in a SceneDialog.
 */
package app.ui.listener

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import chat.dialog.SceneDialog
import com.prirazo.john.databinding.DialogSceneBinding
import com.prirazo.john.ui.chat.DownActivity
import com.prirazo.john.ui.chat.widget.StyleColorLayout

class StyleBackClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as StyleColorLayout).apply {
                currentColor = Color.parseColor("#FFFFFFFF")
                binding.border1.isVisible = false
                binding.border2.isVisible = false
                binding.border3.isVisible = false
                binding.border4.isVisible = true
                binding.border5.isVisible = false
                colorChangeListener?.invoke(currentColor)
            }
            // Going through the dispatcher lets registered back callbacks run before the default
            // back handling.
            1 -> (target as DownActivity).onBackPressedDispatcher.onBackPressed()
            else -> (target as SceneDialog).apply {
                // Works like the first scene item's handler: selectScene is called only when the
                // scenario id differs from the current one.
                val selected = selectedScenario?.id !=
                    binding.sceneItem2.scenario?.id
                if (selected) {
                    selectScene(binding.sceneItem2.scenario)
                }
            }
        }
    }
}
