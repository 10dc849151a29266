/*
 * Non-cancelable dialog showing a count and its maximum from the shared activity view model's
 * validationState.
 */
package app.createrole

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.coroutine.launchSafety
import com.prirazo.john.databinding.DialogSubmitCrBinding
import kotlinx.coroutines.flow.collectLatest

class SubmitDialogFragment : BaseBindingDialogFragment<DialogSubmitCrBinding>() {
    private val viewModel: CreateRoleViewModel by activityViewModels()
    override fun initViews() {
        // Back press and outside taps cannot dismiss it; code must close it.
        isCancelable = false
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // For a pair (3, 10) the texts become "3" and "/10".
            viewModel.validationStateFlow.collectLatest {
                binding.countText.text = it.first.toString()
                binding.maxText.text = "/${it.second}"
            }
        }
    }
}
