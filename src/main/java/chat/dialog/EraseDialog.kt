/*
 * A confirmation dialog that passes the choice to callback, true for confirm and false for cancel,
 * and then dismisses itself. The close button dismisses it without calling callback.
 */
package chat.dialog

import app.base.ui.BaseBindingDialogFragment
import app.click.ClickBinder
import com.prirazo.john.databinding.DialogEraseBinding

class EraseDialog : BaseBindingDialogFragment<DialogEraseBinding>() {
    var callback: ((Boolean) -> Unit)? = null
    override fun initViews() {
        // Back presses and outside taps cannot dismiss it, so only the three buttons end it.
        isCancelable = false
        binding.close.setOnClickListener(ClickBinder.ClickListener { dismiss() })
        binding.confirm.setOnClickListener(ClickBinder.ClickListener {
            callback?.invoke(true)
            dismiss()
        })
        binding.cancel.setOnClickListener(ClickBinder.ClickListener {
            callback?.invoke(false)
            dismiss()
        })
    }
}
