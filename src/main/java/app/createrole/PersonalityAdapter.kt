/*
 * Binds personality chips and marks the one whose name equals the fragment's selectedName as
 * selected. Tapping a chip selects it. The delete icon, shown only for isAdd items, removes the
 * item and clears the selection if that item was selected. Both actions call updateTitle.
 */
package app.createrole

import androidx.core.view.isVisible
import app.base.ui.BaseListAdapter
import app.click.ClickUtils
import com.prirazo.john.bean.Personality
import com.prirazo.john.databinding.AdapterCrCharacterBinding

class PersonalityAdapter(private val viewModel: CreateRoleTwoFragment) :
    BaseListAdapter<Personality, AdapterCrCharacterBinding>(null) {

    override fun bindItem(
        holder: BindingViewHolder,
        value: Personality?,
        binding: AdapterCrCharacterBinding,
        position: Int
    ) {
        value ?: return
        val name = value.name
        val itemLayout = binding.layoutItem
        val label = binding.tvName

        itemLayout.isSelected = name == viewModel.selectedName
        label.isSelected = name == viewModel.selectedName

        label.text = name

        binding.ivDelete.isVisible = value.isAdd

        itemLayout.setOnClickListener(ClickUtils.OnClick {
            viewModel.selectedName = name
            viewModel.updateTitle()
            // A full refresh is needed so the previously selected row loses its selected state.
            notifyDataSetChanged()
        })
        binding.ivDelete.setOnClickListener(ClickUtils.OnClick {
            if (viewModel.selectedName == name) viewModel.selectedName = ""
            viewModel.updateTitle()
            removeItem(value)
            notifyDataSetChanged()
        })
    }
}
