/*
 * Lists keyword chips for CreateRoleTwoFragment; tapping one removes it, refreshes the fragment's
 * submit state and rewrites its keyword title with the remaining count.
 */
package app.createrole

import app.base.ui.BaseListAdapter
import app.click.onClick
import com.prirazo.john.databinding.AdapterCrKeyBinding
import com.soleman.boylove.R

class KeywordListAdapter(private val fragment: CreateRoleTwoFragment) :
    BaseListAdapter<String, AdapterCrKeyBinding>() {
    override fun bindItem(holder: BindingViewHolder, item: String?, binding: AdapterCrKeyBinding, position: Int) {
        // Null items bind nothing and get no click handler.
        if (item == null) return
        binding.keyText.text = item
        binding.root.onClick {
            removeItem(item)
            fragment.updateSubmitState()
            fragment.binding.tvKeyWord.text = fragment.getString(R.string.keyword_title, items.size)
        }
    }
}
