/*
 * Binds plain strings into character list items and shows each one as read-only text, with
 * selection cleared and the delete icon hidden. Null items leave the row untouched.
 */
package com.prirazo.john.ui.cr

import android.view.View
import app.base.ui.BaseListAdapter
import com.prirazo.john.databinding.AdapterCrCharacterBinding

class CharacterItemBinder : BaseListAdapter<String, AdapterCrCharacterBinding>(null) {

    override fun bindItem(
        holder: BindingViewHolder,
        item: String?,
        binding: AdapterCrCharacterBinding,
        position: Int
    ) {
        item?.run {
            binding.run {
                // Selection and icon states are reset on every bind, because a row's views may be
                // reused from another item.
                container.isSelected = false
                descTv.isSelected = false
                descTv.text = item
                icDelete.visibility = View.GONE
            }
        }
    }

}
