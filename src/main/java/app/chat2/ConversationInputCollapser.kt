/*
 * Function object that collapses the conversation input layout, passing false to collapse.
 */
package app.chat2

import com.prirazo.john.ui.chat.ConversationActivity

class ConversationInputCollapser(
    private val activity: ConversationActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.inputLayout.collapse(false)
    }
}
