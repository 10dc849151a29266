/*
 * Shows each string as scene text led by a white intro prefix in the inter_medium font, which
 * IntroTextAppender writes. Tapping the text expands it through ExpandTextAction, and the base
 * adapter is given a null owner.
 */
package app.ui.background

import android.content.Context
import android.graphics.Color
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.base.ui.BaseListAdapter
import app.text.span.font
import app.click.ClickListenerWrapper
import com.prirazo.john.databinding.LayoutConversationSceneBinding
import com.soleman.boylove.R

class IntroAdapter(val context: Context) : BaseListAdapter<String, LayoutConversationSceneBinding>(null) {
    override fun bindItem(
        holder: BindingViewHolder,
        item: String?,
        binding: LayoutConversationSceneBinding,
        position: Int
    ) {
        val themedHolder = holder.binding
        val sceneText = buildSpannedString {
            color(Color.WHITE) {
                font(R.font.inter_medium, IntroTextAppender(this@IntroAdapter))
            }
            // A null item leaves only the styled prefix.
            append(item ?: "")
        }

        with(themedHolder) {
            sceneContent.text = sceneText
            sceneContent.setOnClickListener(ClickListenerWrapper(ExpandTextAction(holder)))
        }
    }
}
