/*
 * Sets sceneContent's maxLines to Integer.MAX_VALUE so a tapped row shows its full text, reaching
 * the view through the holder captured at bind time.
 */
package app.ui.background

import android.view.View
import app.base.ui.BaseListAdapter
import com.prirazo.john.databinding.LayoutConversationSceneBinding

class ExpandTextAction(
    private val holder: BaseListAdapter<String, LayoutConversationSceneBinding>.BindingViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.binding.sceneContent.maxLines = Integer.MAX_VALUE
    }
}
