/*
 * When enableClear is true, starts a conversation with the view model's repository and an empty
 * guideTag, then finishes; otherwise clicks do nothing.
 */
package com.prirazo.john.ui.chat

import android.view.View

class MemoryClearClickListener(
    private val enableClear: Boolean,
    private val activity: MemoryActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (enableClear) {
            ConversationActivity.ConversationLauncher.launch(activity.viewModel.memoryId, "")
            activity.finish()
        }
    }
}
