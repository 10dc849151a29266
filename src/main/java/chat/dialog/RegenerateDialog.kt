/*
 * Confirmation dialog for regenerating, with the point argument in its tip text. A toggle starts
 * selected. Confirming while it is selected stores remindRegenerate as true, then calls onConfirm
 * and closes.
 */
package chat.dialog

import app.base.ui.BaseBindingDialogFragment
import app.chat2.ViewModelLaunchAction
import app.helper.AppPrefs
import app.click.singleClick
import com.prirazo.john.databinding.DialogRegenerateBinding
import com.soleman.boylove.R

class RegenerateDialog : BaseBindingDialogFragment<DialogRegenerateBinding>() {
    var onConfirm: ViewModelLaunchAction? = null
    private val point by lazy {
        arguments?.getInt("point") ?: 0
    }

    override fun initViews() {
        binding.d.text = getString(R.string.regenerate_tips, point)
        // Each tap flips the selection that the confirm handler checks.
        binding.e.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        binding.e.isSelected = true
        binding.b.singleClick {
            dismiss()
        }
        binding.c.singleClick {
            if (binding.e.isSelected) {
                AppPrefs.remindRegenerate = true
                AppPrefs.kvStore.put(true, "remind_regenerate")
            }
            onConfirm?.invoke()
            dismiss()
        }
    }
}
