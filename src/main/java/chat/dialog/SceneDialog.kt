/*
 * Shows up to four scenario cards in a dialog, highlights the active scene and lets the user pick
 * one to unlock or switch to. Scenes come from the fragment arguments, or else from the
 * activity-scoped ConversationViewModel, and later ScenesLoaded events re-render the cards.
 * updateScenes and selectScene share selectedScenario: updateScenes resets it to the scene
 * currently in use, and selectScene replaces it on each card tap. The apply button then chooses
 * its follow-up dialog from whether that selection is unlocked.
 */
package chat.dialog

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.ui.BaseBindingDialog
import app.chat.vm.ConversationViewModel
import app.chat2.getSceneStatus
import app.coroutine.launchSafety
import app.image.LoadStateHandler
import app.scene.SceneState
import app.text.span.applyAbsoluteSize
import app.text.span.font
import app.click.ClickHelper
import app.dialog.DialogHelper
import com.prirazo.john.bean.Scenario
import com.prirazo.john.databinding.DialogSceneBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class SceneDialog : BaseBindingDialog<DialogSceneBinding>() {
    /**
     * Scoped to the activity, so the scenario list and events are shared with the conversation
     * screen rather than owned by this dialog.
     */
    val viewModel by activityViewModels<ConversationViewModel> {
        viewModelFactory {
            initializer { ConversationViewModel(requireArguments().getInt("bot_id")) }
        }
    }
    /**
     * Lazy, so the active scene id is read once on first use and kept for the life of this dialog
     * instance.
     */
    val currentSceneId by lazy { getSceneStatus(viewModel.userId) }
    var selectedScenario: Scenario? = null
    var dismissCallback: (() -> Unit)? = null

    /** The unlock alert's confirm: unlocks the scenario, then refreshes the cards. */
    fun unlockScene(script: Scenario) {
        viewLifecycleOwner.lifecycleScope.launchSafety { UnlockSceneJob(this@SceneDialog, script).invoke() }
    }

    override fun initializeViews() {
        binding.btnClose.setOnClickListener(ClickHelper.ActionClickListener {
            dismiss()
        })

        // Non-empty argument scenes are added to the shared view model list, so a later opening
        // without arguments can fall back to them.
        val scenes = arguments?.getParcelableArrayList<Scenario>("scenes")
        if (!scenes.isNullOrEmpty()) {
            viewModel.scenarios.addAll(scenes.filter { s -> viewModel.scenarios.none { it.id == s.id } })
        }
        // Argument scenes win when present; otherwise the view model's list is used, and nothing
        // renders if both are empty.
        val resolvedScenes = scenes?.takeIf { it.isNotEmpty() } ?: viewModel.scenarios
        if (resolvedScenes.isNotEmpty()) {
            updateScenes(resolvedScenes)
        }

        // Tied to the view lifecycle, so collection stops when the dialog view is destroyed;
        // events other than ScenesLoaded are ignored.
        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.uiEvents.collectLatest { event ->
                if (event is SceneState.ScenesLoaded) {
                    updateScenes(event.scenes)
                }
            }
        }

        binding.tvApply.setOnClickListener(ClickHelper.ActionClickListener {
            // Nothing happens until a card is selected. A locked selection opens LoadStateHandler,
            // and an unlocked one opens SwitchSceneAlertBuilder.
            if (selectedScenario == null) return@ActionClickListener
            if (!selectedScenario!!.isUnlock) {
                DialogHelper.show(requireActivity(), LoadStateHandler(1, this, selectedScenario!!))
            } else {
                DialogHelper.show(requireActivity(), SwitchSceneAlertBuilder(this, selectedScenario!!))
            }
        })
        // The four expand listeners keep at most one card expanded: expanding one collapses the
        // other three, and collapsing does nothing.
        binding.scene1.onExpandChangeListener = {
            if (it) {
                binding.scene2.collapse()
                binding.scene3.collapse()
                binding.scene4.collapse()
            }
        }
        binding.scene2.onExpandChangeListener = {
            if (it) {
                binding.scene1.collapse()
                binding.scene3.collapse()
                binding.scene4.collapse()
            }
        }
        binding.scene3.onExpandChangeListener = {
            if (it) {
                binding.scene1.collapse()
                binding.scene2.collapse()
                binding.scene4.collapse()
            }
        }
        binding.scene4.onExpandChangeListener = {
            if (it) {
                binding.scene1.collapse()
                binding.scene2.collapse()
                binding.scene3.collapse()
            }
        }
        // Each tap selects the scenario bound to that card, which is null if the card was never
        // bound.
        binding.scene1.setOnClickListener {
            selectScene(binding.scene1.scenario)
        }
        binding.scene2.setOnClickListener {
            selectScene(binding.scene2.scenario)
        }
        binding.scene3.setOnClickListener {
            selectScene(binding.scene3.scenario)
        }
        binding.scene4.setOnClickListener {
            selectScene(binding.scene4.scenario)
        }
    }

    /**
     * Visibility follows the list size. For example, two scenes show scene1 and scene2 and hide
     * scene3 and scene4. Entries past the fourth are ignored.
     */
    private fun updateScenes(scenes: List<Scenario>) {
        binding.scene1.isVisible = scenes.isNotEmpty()
        binding.scene2.isVisible = scenes.size > 1
        binding.scene3.isVisible = scenes.size > 2
        binding.scene4.isVisible = scenes.size > 3

        scenes.getOrNull(0)?.let {
            binding.scene1.bind(viewModel.userId, it)
        }
        scenes.getOrNull(1)?.let {
            binding.scene2.bind(viewModel.userId, it)
        }
        scenes.getOrNull(2)?.let {
            binding.scene3.bind(viewModel.userId, it)
        }
        scenes.getOrNull(3)?.let {
            binding.scene4.bind(viewModel.userId, it)
        }

        // Selection falls back to the scene in use, or null if none matches, and only the matching
        // card shows its shadow.
        selectedScenario = null
        selectScene(scenes.find { it.id == currentSceneId })
        binding.scene1.setShadowVisible(selectedScenario?.id == binding.scene1.scenario?.id)
        binding.scene2.setShadowVisible(selectedScenario?.id == binding.scene2.scenario?.id)
        binding.scene3.setShadowVisible(selectedScenario?.id == binding.scene3.scenario?.id)
        binding.scene4.setShadowVisible(selectedScenario?.id == binding.scene4.scenario?.id)
    }

    fun selectScene(scenario: Scenario?) {
        // Ignores taps on an unbound card or on the card that is already selected.
        if (scenario == null || selectedScenario == scenario) return
        if (!scenario.isUnlock) {
            // A locked scene turns the button into an unlock prompt, with a gem cost suffix in
            // Inter Medium at 14dp.
            binding.tvApply.text = SpannedString(SpannableStringBuilder().apply {
                append(getString(R.string.go_unlock))
                font(R.font.inter_medium) {
                    // 14dp converted to pixels
                    applyAbsoluteSize(
                        (14 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                        GemsSuffixAppender(scenario)
                    )
                }
            })
        } else {
            // An unlocked scene reads "in use" if it is the active one, and "apply" otherwise.
            binding.tvApply.text = if (scenario.id == currentSceneId) getString(R.string.in_use) else getString(R.string.apply)
        }
        // The button is disabled for the active scene, so it cannot be applied again.
        binding.tvApply.isEnabled = scenario.id != currentSceneId
        selectedScenario = scenario
        binding.scene1.setShadowVisible(selectedScenario?.id == binding.scene1.scenario?.id)
        binding.scene2.setShadowVisible(selectedScenario?.id == binding.scene2.scenario?.id)
        binding.scene3.setShadowVisible(selectedScenario?.id == binding.scene3.scenario?.id)
        binding.scene4.setShadowVisible(selectedScenario?.id == binding.scene4.scenario?.id)
    }
}
