/*
 * A dialog that shows the download cost from the cached app config. On download it submits a
 * request for the current role and then opens DownActivity. Its ConversationViewModel is scoped to
 * this dialog and is built by DownloadBotIdInitializer from the "bot_id" argument.
 */
package chat.dialog

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.api.ApiClient
import app.base.ui.BaseBindingDialogFragment
import app.chat.vm.ConversationViewModel
import app.click.ClickBinder
import app.helper.AppPrefs
import app.util.CoroutineLauncher
import com.prirazo.john.databinding.DialogDownloadBinding
import com.prirazo.john.ui.chat.DownActivity
import com.soleman.boylove.R

class DownloadDialog : BaseBindingDialogFragment<DialogDownloadBinding>() {
    private val viewModel by viewModels<ConversationViewModel> {
        viewModelFactory {
            initializer(DownloadBotIdInitializer(this@DownloadDialog))
        }
    }

    override fun initViews() {
        binding.cost.text = "(${AppPrefs.getAppConfig()?.downLoadCost} ${getString(R.string.gems)})"
        binding.download.setOnClickListener(ClickBinder.ClickListener {
            // The request runs in the view lifecycle scope, so it is cancelled if the dialog's
            // view is destroyed before it finishes.
            CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                val request = mapOf(
                    "role_id" to viewModel.userId,
                    "type" to 0
                )
                // If submitRequest throws, the lines after it do not run, so no activity is
                // started and the dialog stays open.
                ApiClient.service.submitRequest(request)
                val intent = Intent(context, DownActivity::class.java)
                // An empty bundle is attached, so DownActivity receives no extras from here.
                val bundle = bundleOf()
                intent.putExtras(bundle)
                startActivity(intent)
                // The state-loss variant is used because this runs after a suspending call, when
                // the host may already have saved its state.
                dismissAllowingStateLoss()
            }
        })
        binding.close.setOnClickListener(ClickBinder.ClickListener {
            dismiss()
        })
    }
}
