/*
 * Collects the role description for the creation flow. It reads and writes the description through
 * the activity-scoped CreateRoleViewModel, which it shares with the other steps. Keyboard events
 * from saveEventsFlow show or hide a token bar and move both the bar and the content above the
 * keyboard. Tokens from the bar are inserted at the cursor, and a TextWatcher keeps the character
 * count and the next button's enabled state in step with the text. When the view model is dirty,
 * next and previous close the activity instead of moving between steps.
 */
package app.createrole

import android.content.res.Resources
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.ui.BaseBindingFragment
import app.click.ClickListenerWrapper
import com.prirazo.john.databinding.FragmentCreateRoleThreeBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Input content for role
 */
class CreateRoleThreeFragment : BaseBindingFragment<FragmentCreateRoleThreeBinding>() {

    /**
     * Activity-scoped, so the cached role and step counter are shared with the sibling step
     * fragments.
     */
    private val viewModel: CreateRoleViewModel by activityViewModels()

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission pairs a keyboard height in pixels with whether the keyboard is
                // shown, and the collection runs only while the view is at least STARTED.
                viewModel.saveEventsFlow.collect { (keyboardHeight, isVisible) ->
                    binding.tokenBar.visibility = if (isVisible) View.VISIBLE else View.GONE
                    (binding.tokenBar.layoutParams as MarginLayoutParams).apply {
                        // The bar sits just above the keyboard, minus the navigation bar height.
                        // For example, a 900px keyboard with a 120px navigation bar gives a 780px
                        // margin.
                        bottomMargin = when {
                            !isVisible -> 0
                            else -> {
                                val activity = requireActivity()
                                val navigationBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                                    activity.windowManager.currentWindowMetrics.windowInsets
                                        .getInsets(WindowInsets.Type.navigationBars()).bottom
                                } else {
                                    val resources = activity.resources
                                    // getIdentifier returns 0 when the dimension does not exist,
                                    // in which case no navigation bar height is subtracted.
                                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                    if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
                                }
                                keyboardHeight - navigationBarHeight
                            }
                        }
                        binding.tokenBar.layoutParams = this
                    }

                    (binding.layoutContent.layoutParams as MarginLayoutParams).apply {
                        // With a 900px keyboard, a 120px navigation bar, a 200px bottom layout, a
                        // 100px token bar and density 2 (10dp becomes 20px), the margin is
                        // 900-120-200+100+20 = 700.
                        bottomMargin = when {
                            !isVisible -> 0
                            else -> {
                                val activity = requireActivity()
                                val navigationBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                                    activity.windowManager.currentWindowMetrics.windowInsets
                                        .getInsets(WindowInsets.Type.navigationBars()).bottom
                                } else {
                                    val resources = activity.resources
                                    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                    if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
                                }
                                // keep the content above the token bar, plus a 10dp gap
                                keyboardHeight - navigationBarHeight - binding.layoutBottom.height + binding.tokenBar.height +
                                    (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                            }
                        }
                        binding.layoutContent.layoutParams = this
                    }
                }
            }
        }

        // A dirty view model shows "preview" on the next button, which matches the finish-on-next
        // branch below.
        if (viewModel.isDirty) {
            binding.btnNext.setText(getString(R.string.preview))
        }

        binding.tokenBar.setTokenConsumer {
            // selectionEnd is -1 when there is no cursor, so it is clamped to 0. Any insertion
            // failure is swallowed by runCatching.
            runCatching {
                binding.etContent.text?.insert(
                    binding.etContent.selectionEnd.coerceAtLeast(0), it
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every new cache value overwrites the edited text and resets the counter to the
            // cached description's length.
            viewModel.roleCacheStateFlow.collectLatest {
                binding.etContent.setText(it.description)
                binding.tvCount.text = "${it.description.length}/5000(min\u226530)"
            }
        }
        binding.btnNext.setOnClickListener(ClickListenerWrapper {    // next
            // The description is saved before the branch, so both finishing and advancing keep the
            // current text.
            viewModel.updateRoleCache { cache -> cache.description = binding.etContent.text.toString() }
            if (viewModel.isDirty) {
                requireActivity().finish()
            } else {
                viewModel.incrementStep()
            }
        })

        binding.btnPrevious.setOnClickListener(ClickListenerWrapper {    // previous
            // In dirty mode, previous closes the activity without saving the text, unlike next.
            if (viewModel.isDirty) {
                requireActivity().finish()
            } else {
                viewModel.updateRoleCache { cache -> cache.description = binding.etContent.text.toString() }
                viewModel.decrementStep()
            }
        })
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding.tvCount.text = "${editable?.length ?: 0}/5000(min\u226530)"
                // Next stays disabled below 30 characters. The 5000 in the counter is only
                // displayed and is not enforced here.
                binding.btnNext.isEnabled = binding.etContent.text.length >= 30
            }
        })
    }

}
