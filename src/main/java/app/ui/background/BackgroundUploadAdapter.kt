/*
 * Shows a single upload tile in a RecyclerView: binding reads the stored user info to decide
 * whether the progress view appears and sends taps on the root layout to onUploadClick.
 */
package app.ui.background

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListenerWrapper
import app.helper.AppPrefs
import com.prirazo.john.databinding.ItemBackgroundUploadBinding

internal class BackgroundUploadAdapter(
    private val onUploadClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Always exactly one row, so the position and viewType arguments are never used.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return UploadViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uploadHolder = holder as UploadViewHolder
        val binding = uploadHolder.binding
        val userInfo = AppPrefs.userInfo
        // Shown only when user info exists and isVip is false; with no stored user it stays
        // hidden.
        binding.progress.isVisible = userInfo != null && !userInfo.isVip()
        binding.root.setOnClickListener(ClickListenerWrapper {
            onUploadClick()
        })
    }

    class UploadViewHolder(val binding: ItemBackgroundUploadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemBackgroundUploadBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
