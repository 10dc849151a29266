/*
 * Confirmation dialog whose cancel button only closes it and whose confirm button runs onConfirm,
 * if set, before closing.
 */
package app.ci

import app.base.ui.BaseBindingDialogFragment
import app.click.ClickListeners
import com.prirazo.john.databinding.DialogCreatePorgressBinding

class ProgressDialogFragment : BaseBindingDialogFragment<DialogCreatePorgressBinding>() {
    /**
     * Plain field, not saved with the fragment's state, so a recreated dialog starts with null and
     * its confirm button then only dismisses.
     */
    var onConfirm: CiFragmentActionLambda? = null

    override fun initViews() {
        binding.cancel.setOnClickListener(ClickListeners.LambdaClickListener { dismissAllowingStateLoss() })
        binding.confirm.setOnClickListener(ClickListeners.LambdaClickListener { onConfirm?.invoke(); dismissAllowingStateLoss() })
    }
}
