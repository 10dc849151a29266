/*
 * Binds each image URL to a grid row, loads it with a placeholder, and wires the row's select and
 * report buttons.
 */
package com.prirazo.john.ui.ci

import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseListAdapter
import app.click.bindClick
import app.image.loadImage
import com.prirazo.john.databinding.ItemCiDownloadBinding
import com.soleman.boylove.R

class ImageAdapter(private val activity: CiDownloadActivity) : BaseListAdapter<String, ItemCiDownloadBinding>(null) {
    override fun bindItem(
        holder: BindingViewHolder,
        item: String?,
        binding: ItemCiDownloadBinding,
        position: Int
    ) {
        if (item == null) return
        val selectors = activity.selectedNames
        binding.image.loadImage(item) { it.placeholder(R.drawable.default_hold_big) }
        // Selection is read back from selectedNames on every bind, so a recycled row shows the
        // state of its new URL rather than the one it held before.
        binding.selectorIcon.isSelected = selectors.contains(item)
        binding.stroke.visibility =
            if (selectors.contains(item)) View.VISIBLE
            else View.GONE
        binding.root.bindClick(ImageSelectClick(binding,activity,item))
        binding.reportButton.bindClick(IssueOpenClick(activity))
    }

}
