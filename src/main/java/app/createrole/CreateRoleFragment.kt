/*
 * Runs the scenario step of a multi-step role flow. It shares an activity-scoped view model with
 * the other steps. Keyboard events from `saveEventsFlow` move the token grid and the bottom bar,
 * and each role cache state rebuilds the scenario blocks. Every edit, added block or cache rebind
 * calls `refreshScenarioUi`, which keeps the title count, the four-block limit and the next
 * button's enabled state current. Next and back both pass the fragment to `updateRoleCache` before
 * the step changes. In dirty mode, next finishes the activity and back goes through the back
 * dispatcher.
 */
package app.createrole

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BaseBindingFragment
import app.click.ClickListenerWrapper
import app.image.ToastUtil
import com.prirazo.john.ui.cr.CRScenarioWidget
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CreateRoleFragment :
    BaseBindingFragment<com.prirazo.john.databinding.FragmentCreateRoleFourBinding>() {

    /**
     * Scoped to the activity, so every fragment using `activityViewModels` in that activity gets
     * this same instance.
     */
    val viewModel: CreateRoleViewModel by activityViewModels()

    override fun setupViews() {

        viewLifecycleOwner.lifecycleScope.launch {

            // Collection runs only while the view is at least STARTED and is cancelled with the
            // view lifecycle, so `binding` is not touched after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keep the token panel and the content above the soft keyboard
                viewModel.saveEventsFlow.collect { pair ->

                    val keyboardHeight = pair.first
                    val isKeyboardVisible = pair.second

                    val gridPanel = binding.gridPanel

                    val visibility =
                        if (isKeyboardVisible) android.view.View.VISIBLE else android.view.View.GONE

                    gridPanel.visibility = visibility

                    // The cast assumes the parent layout gives margin params; any other kind
                    // throws inside the collector.
                    val lp = gridPanel.layoutParams as ViewGroup.MarginLayoutParams

                    val margin = if (isKeyboardVisible) {
                        val activity = requireActivity()
                        // API 30 and up reads the navigation bar inset from the window metrics;
                        // older versions read the framework dimension and use 0 if it is missing.
                        val navBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.windowManager.currentWindowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.navigationBars()).bottom
                        } else {
                            val res = activity.resources
                            val identifier = res.getIdentifier("navigation_bar_height", "dimen", "android")
                            if (identifier != 0) res.getDimensionPixelSize(identifier) else 0
                        }
                        // For example, a keyboard of 900 px with a 126 px navigation bar gives a
                        // 774 px bottom margin.
                        keyboardHeight - navBarHeight
                    } else {
                        0
                    }

                    lp.bottomMargin = margin
                    // The params are reassigned so that the margin change triggers a relayout.
                    gridPanel.layoutParams = lp

                    val bottomBar = binding.bottomBar
                    val lp2 = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
                    val margin2 = if (isKeyboardVisible) {
                        val activity = requireActivity()
                        val navBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.windowManager.currentWindowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.navigationBars()).bottom
                        } else {
                            val res = activity.resources
                            val identifier = res.getIdentifier("navigation_bar_height", "dimen", "android")
                            if (identifier != 0) res.getDimensionPixelSize(identifier) else 0
                        }
                        // This is 10 dp rounded to pixels using the system density; at density
                        // 2.75, 10 × 2.75 + 0.5 = 28 px.
                        val pxToAdd = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        // This lifts the bar above the grid panel. With keyboard 900, nav bar 126,
                        // button bar 150, grid 400 and 28 px added: 900 − 126 − 150 + 400 + 28 =
                        // 1052 px.
                        keyboardHeight - navBarHeight - binding.buttonBar.height + binding.gridPanel.height + pxToAdd
                    } else {
                        0
                    }
                    lp2.bottomMargin = margin2

                    bottomBar.layoutParams = lp2

                }
            }

        }

        binding.addButton.setOnClickListener(ClickListenerWrapper {

            requireActivity().apply {

                val view = window.decorView

                // API 30 and up hides the keyboard through the insets controller; older versions
                // use `InputMethodManager`, and `runCatching` discards any failure there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.windowInsetsController?.hide(WindowInsets.Type.ime())
                } else {
                    runCatching {
                        val imm =
                            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }

            binding.scenarioContainer.addScenario()

            // The refresh makes the title count and the add-button limit include the new block.
            refreshScenarioUi()

        })

        // Every keystroke or block change re-checks whether next may be enabled.
        binding.scenarioContainer.blockChangeObserver = (object : BlockChangeObserver {
            override fun onText(text: String) {
                refreshScenarioUi()
            }

            override fun onBlocksChanged() {
                refreshScenarioUi()
            }
        })

        // The token goes into every widget. Any exception, including a failed cast, ends the loop
        // without an error.
        binding.gridPanel.setTokenConsumer { token ->
            runCatching {
                binding.scenarioContainer.widgets.forEach {
                    (it as CRScenarioWidget).insertText(token)
                }
            }
        }

        // In dirty mode the next button reads as preview, and a click finishes the activity
        // instead of advancing.
        if (viewModel.isDirty) {
            binding.nextButton.text = getString(R.string.preview)
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // `collectLatest` cancels the previous block on each new cache state. The current
            // state is rebound every time the view reaches RESUMED.
            viewModel.roleCacheStateFlow.collectLatest {

                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                    // An empty scenario list still leaves one blank block to edit.
                    if (it.scenarioList.isEmpty()) {

                        binding.scenarioContainer.clearScenarios()

                        binding.scenarioContainer.addScenario()

                    } else {
                        binding.scenarioContainer.setScenarios(it.scenarioList)
                    }

                    refreshScenarioUi()

                }

            }

        }

        binding.nextButton.setOnClickListener(ClickListenerWrapper {

            // Last scenario whose text is too short or whose first message is blank
            var index: Int? = null
            // A scenario fails when its trimmed text is under 50 characters or its first message
            // is blank. Because index is overwritten, if scenarios 0 and 2 fail then index is 2.
            binding.scenarioContainer.getData().forEachIndexed { i, scenarioDataUi ->
                if (scenarioDataUi.scenario.trim().length < 50 || scenarioDataUi.firstMessage.isBlank()) {
                    index = i
                }
            }

            if (index != null) {

                // Only the failing scenario is expanded; all the others collapse.
                binding.scenarioContainer.widgets.forEachIndexed { i, scenarioDataUi ->

                    scenarioDataUi.setSelectedState(i == index)

                }

                ToastUtil.showText(getString(R.string.ok_required_fields))

                return@ClickListenerWrapper
            }

            // Both branches below rely on the cache update having run first.
            viewModel.updateRoleCache(
                CreateRoleAction(
                    this
                )
            )

            if (viewModel.isDirty) {
                requireActivity().finish()
            } else {
                viewModel.incrementStep()
            }

        })

        binding.backButton.setOnClickListener(ClickListenerWrapper {

            // In dirty mode, back goes through the dispatcher rather than the step counter.
            // Otherwise it saves in the same order as next, then steps back.
            if (viewModel.isDirty) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                viewModel.updateRoleCache(
                    CreateRoleAction(
                        this
                    )
                )
                viewModel.decrementStep()
            }

        })

    }


    /**
     * For example, with 4 blocks the add button is disabled. Next is enabled only when at least
     * one widget exists and all of them report valid input.
     */
    fun refreshScenarioUi() {

        binding.titleText.text = getString(R.string.scenario_title, binding.scenarioContainer.getItemSize().toString())
        binding.addButton.isEnabled = binding.scenarioContainer.getItemSize() < 4

        binding.nextButton.isEnabled =
            binding.scenarioContainer.widgets.isNotEmpty() && binding.scenarioContainer.widgets.all { (it as CRScenarioWidget).isInputValid() }

    }


}
