/*
 * Lets the user switch between chat modes 0, 1 and 2 and stores the choice as a ChatModel row for
 * the view model's userId. initViews seeds selectedMode from getChatType. Taps on j, f and c
 * rewrite selectedMode and call updateSelection to repaint. The view model is the activity's, so
 * queryHistory and resetMessage refresh the conversation behind the dialog.
 */
package chat.dialog

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.base.ui.BaseBindingDialogFragment
import app.click.click
import app.chat.vm.ConversationViewModel
import app.chat2.getChatType
import app.coroutine.launchSafety
import app.dialog.DialogHelper
import com.prirazo.john.databinding.DialogChatModeBinding
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.ChatModel

class ChatModeDialog : BaseBindingDialogFragment<DialogChatModeBinding>() {

    /**
     * The factory runs only when the activity holds no ConversationViewModel yet; otherwise the
     * existing instance comes back, so this dialog shares its userId and history with the
     * activity's other users of that view model.
     */
    val viewModel by activityViewModels<ConversationViewModel>(factoryProducer = {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(ConversationViewModel::class) {
                ConversationViewModel(requireArguments().getInt("bot_id"))
            }
        }.build()
    })
    /**
     * Evaluated once on first access and then fixed, so it keeps the mode that was saved when the
     * dialog opened; it is the baseline for enabling i and for choosing the confirm path.
     */
    val modeLevel = lazy { getChatType(viewModel.userId) }

    var selectedMode = 0

    override fun initViews() {
        binding.b.click {
            dismiss()
        }

        selectedMode = getChatType(viewModel.userId)
        updateSelection()


        binding.j.click {
            selectedMode = 0
            updateSelection()
        }

        binding.f.click {
            selectedMode = 1
            updateSelection()
        }

        binding.c.click {
            selectedMode = 2
            updateSelection()
        }

        binding.i.click {
            // Path depends on saved and chosen modes, e.g. saved 2 saves at once, saved 0 choosing
            // 2 shows the SwitchModeAlertBuilder alert, saved 0 choosing 1 opens EraseDialog.
            if (modeLevel.value == 2) {
                viewLifecycleOwner.lifecycleScope.launchSafety(block = {
                    val chatDatabase = ChatDatabase.getDatabase()
                    val chatModelDao = chatDatabase.chatModelDao()
                    chatModelDao.insertChatModel(
                        ChatModel(
                            viewModel.userId.toString(),
                            selectedMode
                        )
                    )
                    viewModel.queryHistory()
                    dismissAllowingStateLoss()
                })
            } else if (selectedMode == 2) {
                DialogHelper.showCommonAlert(
                    requireActivity(),
                    builder = SwitchModeAlertBuilder(this@ChatModeDialog)
                )
            } else {
                EraseDialog().apply {
                    // Confirming resets the conversation before the new mode is saved; either way
                    // the history is reloaded and the dialog closes.
                    callback = ObserveChatModeLambda(this@ChatModeDialog)
                }.show(childFragmentManager)
            }
        }
    }

    fun updateSelection() {
        binding.j.isSelected = selectedMode == 0
        binding.k.isSelected = selectedMode == 0
        binding.l.isSelected = selectedMode == 0

        binding.f.isSelected = selectedMode == 1
        binding.g.isSelected = selectedMode == 1
        binding.h.isSelected = selectedMode == 1

        binding.c.isSelected = selectedMode == 2
        binding.d.isSelected = selectedMode == 2
        binding.e.isSelected = selectedMode == 2

        // i stays disabled while the choice equals the saved mode, e.g. saved 1 and selected 1, so
        // confirming never rewrites an unchanged mode.
        binding.i.isEnabled = selectedMode != modeLevel.value
    }
}
