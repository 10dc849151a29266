/*
 * Shows a list of scenes or poses from the DuetShotViewModel shared with the activity, and reports
 * the item the user confirms. The isScene argument picks both the title and the list that fills
 * the adapter. Confirming passes the adapter's selected item to onSceneSelected and then dismisses
 * the dialog.
 */
package app.elvara.callbacks

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.ui.BaseBindingDialog
import app.base.ui.setItems
import app.click.ClickHelper
import app.coroutine.launchSafety
import app.duet.scene.DuetSceneAdapter
import app.robot.vm.DuetShotViewModel
import com.prirazo.john.bean.DuetShotScene
import com.prirazo.john.databinding.DialogDuetSceneBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class DuetSceneDialog : BaseBindingDialog<DialogDuetSceneBinding>() {

    // Shared with the hosting activity
    private val viewModel by activityViewModels<DuetShotViewModel> {
        // The factory runs only when the activity has no instance yet; otherwise this dialog's
        // bot_id is not used.
        viewModelFactory {
            initializer {
                val botId = arguments?.getInt("bot_id", 0) ?: 0
                DuetShotViewModel(botId)
            }
        }
    }
    var onSceneSelected: (DuetShotScene) -> Unit = { }

    /**
     * When arguments are absent, both values fall back: scene mode is true and the position is 0.
     */
    private val isSceneMode by lazy { arguments?.getBoolean("isScene", true) ?: true }
    private val selectedPosition by lazy { arguments?.getInt("selectP", 0) ?: 0 }

    private val sceneAdapter by lazy { DuetSceneAdapter() }

    override fun initializeViews() {
        binding.d.adapter = sceneAdapter
        binding.e.text = if (isSceneMode) {
            getString(R.string.scene)
        } else {
            getString(R.string.posture)
        }
        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.events.collectLatest {
                if (isSceneMode) {
                    sceneAdapter.setItems(it.scenes)
                } else {
                    sceneAdapter.setItems(it.poses)
                }
                // This runs on every emission, so a refreshed list moves the highlight back to
                // selectP.
                sceneAdapter.selectedPosition = selectedPosition
            }
        }
        binding.b.setOnClickListener(ClickHelper.Listener {
            val adapter = sceneAdapter
            // getOrNull covers an empty list or an out-of-range selection; in that case nothing is
            // reported and the dialog stays open.
            adapter.items.toList().getOrNull(adapter.selectedPosition)?.let { scene ->
                onSceneSelected(scene)
                dismissAllowingStateLoss()
            }
        })
        binding.c.setOnClickListener(ClickHelper.Listener {
            dismissAllowingStateLoss()
        })
    }

    override fun isFullScreen() = false
}
