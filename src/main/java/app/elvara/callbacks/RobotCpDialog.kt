/*
 * Shows the bond state with one bot and sends its single action button either to another dialog or
 * to a chat screen. The bot id comes from the fragment arguments and also seeds the
 * activity-scoped CpViewModel. initViews wires the close button, dismisses when the view model
 * reports a bind result, and redraws the text, avatar and action on every profile emission.
 */
package app.elvara.callbacks

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.ui.BaseBindingDialogFragment
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.robot.vm.CpViewModel
import app.click.ClickHelper.ClickListenerWrapper
import coil.load
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.DialogCpBinding
import com.prirazo.john.ui.chat.ConversationActivity
import com.prirazo.john.ui.elvara.RobotRemoveCpDialog as RemoveCpDialog
import com.soleman.boylove.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class RobotCpDialog : BaseBindingDialogFragment<DialogCpBinding>() {
    /**
     * Read once on first access, and 0 when arguments are missing or lack the key; the same value
     * feeds the view model factory and both navigation targets.
     */
    val botId: Int by lazy { arguments?.getInt("aksljdlasj", 0) ?: 0 }


    // Shared with the host activity's view model store
    val viewModelLazy =
        createViewModelLazy(CpViewModel::class, { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            factoryProducer = {
                viewModelFactory {
                    // The factory runs only when the activity's store holds no CpViewModel yet, so
                    // a later dialog in the same activity reuses the instance built with the first
                    // botId.
                    addInitializer(
                        CpViewModel::class
                    ) {
                        CpViewModel(
                            botId
                        )
                    }
                }
            })



    override fun initViews() {
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        lifecycleScope.launchSafety {
            // The first access to viewModelLazy.value happens here; a true emission closes the
            // dialog and false is ignored.
            viewModelLazy.value.bindResultFlow.collectLatest {
                if (it) {
                    dismissAllowingStateLoss()
                }
            }
        }

        // delay is a suspend call, so each profile waits 300 ms before the dialog is redrawn with
        // it.
        RobotRepositoryImpl.observeProfile(lifecycleScope, botId) { profile ->
            delay(300)
            if (profile != null) {
                val icCp = profile.isCp
                binding.ivAvatar.load(profile.avatar) {
                    crossfade(true)
                }
                val score = profile.intimacyValue
                // With no app config the threshold falls back to 0, so a score of 0 already counts
                // as unlockable.
                val canUnLock = score >= (AppPrefs.appConfig?.cpUnlockIntimacy ?: 0)
                // Bonded wins over unlockable, even when the score passes the threshold.
                if (icCp) {
                    binding.tvDesc.text = getString(R.string.is_cp_desc)
                    binding.tvAction.text = getString(R.string.bonded)
                } else if (canUnLock) {
                    binding.tvDesc.text = getString(R.string.affinity_lock)
                    binding.tvAction.text = getString(R.string.bond)
                } else {
                    binding.tvDesc.text = getString(R.string.affinity_needs)
                    binding.tvAction.text = getString(R.string.chat_now)
                }
                binding.bondedTag.isVisible = icCp
                // Replaced on every emission, so a click uses the latest profile and canUnLock;
                // for a bonded profile a click does nothing.
                binding.layoutAction.setOnClickListener(
                    ClickListenerWrapper {
                        if (!profile.isCp && canUnLock) {
                            RemoveCpDialog().apply {
                                arguments = Bundle().apply { putInt("aksljdlasj", this@RobotCpDialog.botId) }
                            }.show(requireActivity().supportFragmentManager)

                        } else if (!profile.isCp) { // 聊天
                            startActivity(Intent(context, ConversationActivity::class.java).apply {
                                putExtras(bundleOf("bot_id" to botId))
                            })
                        }

                    })

            }
        }


    }
}
