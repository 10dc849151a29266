/*
 * Suspending routine that loads the exclusive messages for a list position into the view model and
 * then opens MemoryDialog, or shows a retry toast.
 */
package app.chat2

import app.base.ui.BaseBindingDialogFragment
import app.image.ToastUtil
import app.mine.dialog.MemoryDialog
import com.prirazo.john.databinding.DialogMemoryBinding
import com.prirazo.john.ui.chat.MemoryActivity
import com.soleman.boylove.R

/**
 * 对应 MemoryActivity$showListDialog$1
 * 显示记忆列表对话框的挂起函数
 */
suspend fun showListDialog(
    activity: MemoryActivity,
    position: Int
) {
    // 获取消息列表：不为空时替换当前列表并显示记忆对话框，否则提示重试

    val messages =
            activity.viewModel.getExclusiveMsgList(
                    position
            )

    if (messages.isNotEmpty()) {
        // The list is replaced in place, not reassigned, and before the dialog is created, so
        // anything reading viewModel.messages after the dialog opens sees the new entries.
        activity.viewModel.messages.clear()
        activity.viewModel.messages.addAll(messages)
        val dialog: BaseBindingDialogFragment<DialogMemoryBinding> = MemoryDialog()
        dialog.show(activity.supportFragmentManager)
    } else {
        // On an empty result the previous messages stay in the view model.
        ToastUtil.showText(activity.getString(R.string.memory_invalid_retry))
    }
}
