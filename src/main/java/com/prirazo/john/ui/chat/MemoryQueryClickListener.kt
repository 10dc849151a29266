/*
 * Click handler for a memory entry. A null memory or null id only shows a retry toast and returns.
 * Otherwise it launches showListDialog with the memory id in the activity's
 * lifecycleScope and, on completion, runs RoleProfileUpdate with the activity and 1.
 */
package com.prirazo.john.ui.chat

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.image.ToastUtil
import app.util.CoroutineLauncher
import app.chat2.showListDialog
import app.chat.RoleProfileUpdate
import com.prirazo.john.bean.ChatMemory

class MemoryQueryClickListener(
    private val activity: MemoryActivity,
    private val memory: ChatMemory?
) : (View) -> Unit {
    override fun invoke(view: View) {
        val memoryId = memory?.id
        if (memoryId == null) {
            ToastUtil.showText(activity.getString(com.soleman.boylove.R.string.memory_invalid_retry))
            return
        }
        CoroutineLauncher.launch(activity.lifecycleScope) {
            showListDialog(activity, memoryId)
        }.invokeOnCompletion(RoleProfileUpdate(activity, 1))
    }
}
