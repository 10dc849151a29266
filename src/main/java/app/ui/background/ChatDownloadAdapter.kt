/*
 * Binds download rows for chat files, turning each item's status into one of five display states
 * and wiring the action button to match. Statuses above zero are refined at bind time from the
 * running jobs in TaskRegistry and the local file found through DownloadPaths, so the same item
 * can show download, progress or open. The state is fixed for each bind and captured by the click
 * handler. Downloads are handed to onItemClick, while opening a finished file is handled here.
 */
package app.ui.background

import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.base.ui.BaseLoadAdapter
import app.chat2.DownloadItemHandler
import app.click.ClickListenerWrapper
import app.context.AppContext
import app.download.DownloadPaths
import app.download.TaskRegistry
import app.image.ToastUtil
import app.image.loadImage
import com.prirazo.john.bean.ChatDownLoad
import com.prirazo.john.databinding.ItemDownBinding
import com.soleman.boylove.R
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.util.Locale

/**
 * Chat file-download list adapter.
 */
class ChatDownloadAdapter(
    callback: DiffUtil.ItemCallback<ChatDownLoad>,
) : BaseLoadAdapter<ChatDownLoad, ItemDownBinding>(callback) {

    /**
     * Invoked with the row's item when its button is tapped in state 1; while it is null, the tap
     * does nothing.
     */
    var onItemClick: DownloadItemHandler? = null

    override fun bindItem(
        holder: BindingViewHolder<ItemDownBinding>,
        item: ChatDownLoad?,
        binding: ItemDownBinding,
        position: Int,
    ) {
        val item = item ?: return
        val avatar = binding.avatar
        val actionText = binding.actionText
        val stateButton = binding.actionButton
        val stateText = binding.statusText
        val progressBar = binding.progress
        avatar.loadImage(item.avatar, R.drawable.default_avatar)
        binding.ownerName.text = AppContext.appContext.getString(
            R.string.chat_file_owner, item.roleName
        )
        // Labels given below: -1 failed, 0 generating, 1 and 3 success, 2 downloading.
        var state = item.status
        if (state > 0) {
            val actionId = item.id
            val imageUrl = item.resultUrl
            // Refine the state from the running download job and the local file
            val isRunning = TaskRegistry.tasks[actionId]?.isActive == true
            // An active job takes priority over an existing file, so such a row shows 2. With an
            // empty URL there is nothing to check, so the state becomes 1.
            state = if (imageUrl.isNotEmpty()) {
                when {
                    isRunning -> 2
                    DownloadPaths.getFileForUrl(imageUrl).exists() -> 3
                    else -> 1
                }
            } else {
                1
            }
        }
        val actionState = state
        // Enabled only in states 1 and 3, the two states the click handler acts on. For example,
        // status 5 with an empty URL becomes 1 and is enabled.
        stateButton.isEnabled = actionState != -1 && actionState != 0 && actionState != 2
        // The action text and the progress view swap places, so exactly one of them is visible.
        actionText.isVisible = actionState != 2
        progressBar.isVisible = actionState == 2
        actionText.text = AppContext.appContext.getString(
            if (actionState == 3) R.string.open else R.string.download
        )
        stateButton.setOnClickListener(ClickListenerWrapper {
            when (actionState) {
                1 -> onItemClick?.let {
                    it(item)
                }
                3 -> {
                    val imageUrl = item.resultUrl
                    if (imageUrl.isEmpty()) {
                        ToastUtil.showText(AppContext.appContext.getString(R.string.no_file))
                    } else {
                        val file = DownloadPaths.getFileForUrl(imageUrl)
                        if (file.exists()) {
                            // The file is shared as a FileProvider content URI whose authority is
                            // the package name plus .fileprovider.
                            val fileUri = FileProvider.getUriForFile(
                                AppContext.appContext,
                                AppContext.appContext.packageName + ".fileprovider",
                                file
                            )
                            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(imageUrl)
                            val fileIntent = Intent(Intent.ACTION_VIEW)
                            val mimeType = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
                            fileIntent.setDataAndType(fileUri, mimeType ?: "*/*")
                            // Read permission lets the receiving app open the content URI;
                            // NEW_TASK is required because the activity is started from the
                            // application context.
                            fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            fileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // Failures such as no app handling the type are caught and shown as an
                            // open-failure toast instead of crashing.
                            val t = kotlin.runCatching {
                                AppContext.appContext.startActivity(fileIntent)
                            }
                            if (t.exceptionOrNull() != null) {
                                ToastUtil.showText(AppContext.appContext.getString(R.string.open_fail))
                            }
                        } else {
                            ToastUtil.showText(AppContext.appContext.getString(R.string.no_file))
                        }
                    }
                }
            }
        })
        // States 2 and 3 share fill and stroke colors and differ only in their label.
        if (actionState == -1) {
            stateText.helper.setSolidColor("#FF3B1E1E".toColorInt())
            stateText.helper.setStrokeColor("#FFFF364C".toColorInt())
            stateText.text = AppContext.appContext.getString(R.string.failed)
        } else if (actionState == 0) {
            stateText.helper.setSolidColor("#FF1E293B".toColorInt())
            stateText.helper.setStrokeColor("#FF28D0FF".toColorInt())
            stateText.text = AppContext.appContext.getString(R.string.generating)
        } else if (actionState == 1) {
            stateText.helper.setSolidColor("#FF202D22".toColorInt())
            stateText.helper.setStrokeColor("#FF79FEBB".toColorInt())
            stateText.text = AppContext.appContext.getString(R.string.success)
        } else if (actionState == 2) {
            stateText.helper.setSolidColor("#FF322249".toColorInt())
            stateText.helper.setStrokeColor("#FFBB79FE".toColorInt())
            stateText.text = AppContext.appContext.getString(R.string.downloading)
        } else if (actionState == 3) {
            stateText.helper.setSolidColor("#FF322249".toColorInt())
            stateText.helper.setStrokeColor("#FFBB79FE".toColorInt())
            stateText.text = AppContext.appContext.getString(R.string.success)
        }
    }

    class ChatDownLoadDiffCallback : DiffUtil.ItemCallback<ChatDownLoad>() {
        override fun areItemsTheSame(
            oldItem: ChatDownLoad,
            newItem: ChatDownLoad,
        ): Boolean {
            // Rows are matched by id, while their contents are compared with equals on the whole
            // item.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ChatDownLoad,
            newItem: ChatDownLoad,
        ): Boolean {
            return oldItem.equals(newItem)
        }
    }
}
