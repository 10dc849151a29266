/*
 * Collects a role's introduction, up to four search keywords and one chosen character, and keeps
 * them in the role cache of a view model shared across the activity. Several view-model flows
 * drive the screen. The role cache refills the inputs, the scenario list fills the character
 * chips, the price flow shows the smart-creation cost and discount, the save-events flow shifts
 * the scroll area's bottom margin, and the smart-create result opens a preview or an error alert.
 * Each exit path (next, smart, back) first writes the current inputs into the cache. selectedName
 * is the shared state that the title, the submit gating and the character dialog all read and
 * overwrite.
 */
package app.createrole

import app.base.ui.setItems
import app.base.ui.addItem
import app.base.ui.addItems
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.prirazo.john.bean.Personality
import com.prirazo.john.databinding.FragmentCreateRoleTwoBinding
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.soleman.boylove.R
import app.base.ui.BaseBindingFragment
import app.coroutine.launchSafety
import app.dialog.showCommonAlert
import app.helper.AppPrefs
import app.image.ToastUtil
import app.click.bindClick
import app.widget.SpacingItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class CreateRoleTwoFragment : BaseBindingFragment<FragmentCreateRoleTwoBinding>() {
    /**
     * Name of the single chosen character, where empty means none is chosen. It is overwritten by
     * the cache collector, by the add-character button and by the dialog's AddNewAction. While it
     * is empty, the submit buttons stay disabled and the title count shows 0.
     */
    var selectedName = ""
    /**
     * Scoped to the activity, so this screen shares one instance with the other step screens, and
     * the cache and step counter survive moving between steps.
     */
    val viewModel by activityViewModels<CreateRoleViewModel>()

    val keywordAdapter: KeywordListAdapter by lazy { KeywordListAdapter(this) }
    val personalityAdapter: PersonalityAdapter by lazy { PersonalityAdapter(this) }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun setupViews() {
        // When isDirty is set, smart creation and the discount badge are hidden and the next
        // button reads as preview. Its click then finishes the activity instead of advancing a
        // step.
        if (viewModel.isDirty) {
            binding.btnSmart.isVisible = false
            binding.flBtnShadow.isVisible = false
            binding.discount.isVisible = false
            binding.btnNext.text = getString(R.string.preview)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted cache overwrites the introduction text and replaces the keyword list,
            // so typed but unsaved edits are replaced by whatever the cache holds.
            viewModel.roleCacheStateFlow.collectLatest { cache ->
                binding.etIntroduction.setText(cache.introduction)
                // The label shows the current length against the 300 cap and the 30 minimum, for
                // example "45/300(min≥30)".
                binding.countIntroduction.text = "${cache.introduction.length}/300(min≥30)"
                keywordAdapter.setItems(cache.searchTags)
            }
        }
        // Saves the introduction, a copy of the keywords and selectedName before either finishing
        // (when isDirty) or moving to the next step.
        binding.btnNext.bindClick {
            viewModel.updateRoleCache(UpdateRoleCacheAction(this@CreateRoleTwoFragment))
            if (viewModel.isDirty) {
                requireActivity().finish()
            } else {
                viewModel.incrementStep()
            }
        }
        // Checks only for a non-blank introduction and at least one keyword. The 30-character and
        // selected-character rules come from updateSubmitState, which enables this button.
        binding.btnSmart.bindClick {
            val intro = binding.etIntroduction.text
            if (intro.isNullOrBlank()) {
                ToastUtil.showText(getString(R.string.toast_fill_intro))
                return@bindClick
            }
            if (keywordAdapter.items.size < 1) {
                ToastUtil.showText(getString(R.string.error_keywords_required))
                return@bindClick
            }
            viewModel.updateRoleCache(UpdateRoleCacheAction(this@CreateRoleTwoFragment))
            // A previous smart-create failure shows a different alert, whose confirm button pops
            // this screen off the back stack.
            if (viewModel.isSmartCreateFailed) {
                requireActivity().showCommonAlert {
                    setMessage(getString(R.string.title_confirm_create_error))
                    setCancelButton {
                        dismiss()
                    }
                    setConfirmButton {
                        dismiss()
                        popBackStack()
                    }
                }
            } else {
                requireActivity().showCommonAlert {
                    setTitle(R.string.confirm_create)
                    setCancelButton {
                        dismiss()
                        // Cancel opens CrHostFragment through startFragment. Any setup action it
                        // reports dismisses the alert and opens the role dialog built in
                        // showCreateRoleDialog.
                        requireContext().startFragment(Intent(), CrHostFragment(), this@CreateRoleTwoFragment).apply {
                            roleSetupAction = { _ ->
                                this@showCommonAlert.dismiss()
                                showCreateRoleDialog(this@CreateRoleTwoFragment)
                            }
                        }
                    }
                    setConfirmButton {
                        dismiss()
                        popBackStack()
                    }
                }
            }
        }
        // When isDirty is set, back goes through the activity's dispatcher. Otherwise the inputs
        // are saved to the cache before stepping back, so returning to this step restores them.
        binding.btnBack.bindClick {
            if (viewModel.isDirty) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                viewModel.updateRoleCache(UpdateRoleCacheAction(this@CreateRoleTwoFragment))
                viewModel.decrementStep()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is a pair, read as a height (named statusBarHeight) and a showing
                // flag. While showing, the bottom margin is that height minus the navigation bar
                // height minus the bottom layout's height. For example, 1200 - 48 - 150 = 1002 px.
                viewModel.saveEventsFlow.collect {
                    val statusBarHeight = it.first
                    val isShowing = it.second
                    val params = binding.nestedScroll.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin =
                        if (isShowing) {
                            val activity = requireActivity()
                            // On API 30 and above, the navigation bar inset comes from the current
                            // window metrics. Below that, it comes from the platform's
                            // navigation_bar_height dimen, or 0 when that resource is absent.
                            val navigationBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                                activity.windowManager.currentWindowMetrics.windowInsets
                                    .getInsets(WindowInsets.Type.navigationBars()).bottom
                            } else {
                                val resources = activity.resources
                                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
                            }
                            statusBarHeight - navigationBarHeight - binding.llBottom.height
                        } else {
                            0
                        }
                    // Assigning the params back to the view is what applies the new margin.
                    // Mutating the params object alone does not relayout the view.
                    binding.nestedScroll.layoutParams = params
                }
            }
        }
        // Shows the initial keyword count. The add-keyword handler refreshes it after each
        // successful add.
        binding.tvKeyWord.text = getString(R.string.keyword_title, keywordAdapter.items.size)

        binding.etIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit refreshes the counter and re-evaluates whether the submit buttons may be
            // enabled.
            override fun afterTextChanged(s: Editable?) {
                binding.countIntroduction.text = "${s?.length ?: 0}/300(min≥30)"
                updateSubmitState()
            }
        })

        binding.rvKey.layoutManager = FlexboxLayoutManager(requireContext())
        binding.rvKey.addItemDecoration(
            SpacingItemDecoration((Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt())
        )
        binding.rvKey.adapter = keywordAdapter

        binding.etKeyWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enabled for any non-empty text, but the click handler trims the text, so
                // whitespace-only input is ignored on click.
                binding.tvAddKey.isEnabled = (s?.length ?: 0) > 0
            }
        })

        binding.tvAddKey.bindClick {
            // The field is cleared and the keyboard hidden before the duplicate and limit checks,
            // so a rejected keyword is already gone from the field when its toast appears.
            val text = binding.etKeyWord.text.toString().trim()
            if (text.isNotBlank()) {
                binding.etKeyWord.text.clear()
                val keyWordView: View = binding.etKeyWord
                // Hide the soft keyboard
                if (Build.VERSION.SDK_INT >= 30) {
                    keyWordView.windowInsetsController?.hide(WindowInsets.Type.ime())
                } else {
                    // runCatching discards any exception thrown while looking up the input method
                    // service or hiding the keyboard.
                    runCatching {
                        val manager = keyWordView.context.getSystemService("input_method") as? InputMethodManager
                        manager?.hideSoftInputFromWindow(keyWordView.windowToken, 0)
                    }
                }
                // Duplicate detection is an exact, case-sensitive string match against the current
                // keywords.
                if (keywordAdapter.items.toList().contains(text)) {
                    ToastUtil.showText(getString(R.string.already_added))
                    return@bindClick
                }
                // At most four keywords are kept. With four already present, a fifth is rejected
                // with a toast.
                if (keywordAdapter.items.size >= 4) {
                    ToastUtil.showText(getString(R.string.max_limit_4))
                    return@bindClick
                }
                keywordAdapter.addItem(text)
                binding.tvKeyWord.text = getString(R.string.keyword_title, keywordAdapter.items.size)
                updateSubmitState()
            }
        }
        binding.rvCharacter.layoutManager = FlexboxLayoutManager(requireContext())
        binding.rvCharacter.adapter = personalityAdapter
        binding.rvCharacter.addItemDecoration(
            SpacingItemDecoration(
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        binding.etCharacter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The counter shows length against a 50 cap, and adding is enabled only from 2
                // characters up.
                binding.countPer.text = "${s?.length ?: 0}/50(min≥2)"
                binding.tvAddCharacter.isEnabled = (s?.length ?: 0) >= 2
            }
        })
        binding.tvAddCharacter.bindClick {
            // The text is not trimmed here, so two spaces pass the length check.
            val text = binding.etCharacter.text.toString()
            if (text.length < 2) {
                ToastUtil.showText(getString(R.string.input_too_short))
                return@bindClick
            }
            binding.etCharacter.text?.clear()
            binding.etCharacter.clearFocus()
            val characterView: View = binding.etCharacter
            // Hide the soft keyboard
            if (Build.VERSION.SDK_INT >= 30) {
                characterView.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                runCatching {
                    val manager = characterView.context.getSystemService("input_method") as? InputMethodManager
                    manager?.hideSoftInputFromWindow(characterView.windowToken, 0)
                }
            }
            // isAdd marks the chip as user-entered. AddNewAction in the dialog checks this flag.
            val person = Personality(name = text).apply { isAdd = true }
            val items = personalityAdapter.items.toList().any {
                it.name == person.name
            }
            // The new name becomes the selection whether or not a chip with that name already
            // exists.
            selectedName = text
            // An existing chip with that name is only redrawn. Otherwise, the new chip goes to the
            // front of the list.
            if (items) {
                val index = personalityAdapter.items.indexOfFirst { it.name == person.name }
                if (index != -1) {
                    personalityAdapter.notifyItemChanged(index)
                }
            } else {
                personalityAdapter.insertItem(0, person)
            }
            personalityAdapter.notifyDataSetChanged()
            updateTitle()
        }

        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.priceState.collectLatest {
                try {
                    // VIP users are shown proPrice, and everyone else is shown price.
                    val actual = if (AppPrefs.getUserInfo()?.isVip() == true) it.proPrice else it.price
                    val discount = if (it.price > 0) {
                        // Discount percent is 100 minus the rounded ratio of proPrice to price.
                        // For price 100 and proPrice 80, that is 100 - 80 = 20. A price of 0 or
                        // less yields 0, which hides the discount layout.
                        100 - (it.proPrice * 100.0 / it.price).roundToInt()
                    } else 0
                    binding.discount.isVisible = discount > 0 && !viewModel.isDirty
                    binding.tvDiscount.text = getString(R.string.discount_smart, discount)
                    binding.smartPrice.isVisible = true
                    binding.smartPrice.text = "(${actual} ${getString(R.string.gems)})"
                } catch (e: Throwable) {
                }
            }
        }
        // Restores the cached character as the selection. A chip is inserted at the front when the
        // list has none with that name, so the restored choice stays visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.roleCacheStateFlow.collectLatest {
                val character = it.character
                selectedName = character
                if (character.isNotEmpty()) {
                    val isExist = personalityAdapter.items.toList().any {
                        it.name == character
                    }
                    if (isExist) {
                        val index =
                            personalityAdapter.items.indexOfFirst { it.name == character }
                        if (index != -1) {
                            personalityAdapter.notifyItemChanged(index)
                        }
                    } else {
                        personalityAdapter.insertItem(0, Personality(name = character))
                    }
                    personalityAdapter.notifyDataSetChanged()
                }
                updateTitle()
                // updateTitle already calls updateSubmitState, so this repeats the same check.
                updateSubmitState()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.itemsStateFlow.collectLatest {
                // An empty scenario list is ignored, which keeps the existing chips. A non-empty
                // list replaces them entirely.
                if (it.isNotEmpty()) {
                    personalityAdapter.items.clear()
                    personalityAdapter.notifyDataSetChanged()
                    personalityAdapter.addItems(it)
                    // If a selection exists but is missing from the new scenarios, it is re-added
                    // at the front so it is not lost from view.
                    if (selectedName.isNotEmpty()) {
                        val isExist = personalityAdapter.items.toList().any {
                            it.name == selectedName
                        }
                        if (isExist) {
                            val index =
                                personalityAdapter.items.indexOfFirst { it.name == selectedName }
                            if (index != -1) {
                                personalityAdapter.notifyItemChanged(index)
                            }
                        } else {
                            personalityAdapter.insertItem(0, Personality(name = selectedName))
                        }
                        personalityAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchSafety {
            viewModel.smartCreateFlow.collectLatest {
                // Null means no result yet. true opens the preview activity with the roleId under
                // "cache_id" and an "is_smart" flag. false shows a smart-error alert.
                if (it != null) {
                    if (it) {
                        val intent = Intent(context, CRPreviewActivity::class.java)
                        intent.putExtras(bundleOf("cache_id" to viewModel.roleId, "is_smart" to true))
                        startActivity(intent)
                    } else {
                        requireActivity().showCommonAlert {
                            setTitle(this@CreateRoleTwoFragment.getString(R.string.smart_error))
                            setConfirmButton {
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Enables next and smart only when the introduction has at least 30 characters, at least one
     * keyword exists and a character is selected. For example, 29 characters keeps both disabled.
     * The shadow is shown only while they are disabled.
     */
    fun updateSubmitState() {
        val isEnabled =
            (binding.etIntroduction.text?.length
                ?: 0) >= 30 && keywordAdapter.items.size > 0 && selectedName.isNotEmpty()
        binding.btnNext.isEnabled = isEnabled
        binding.btnSmart.isEnabled = isEnabled
        binding.flBtnShadow.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    /**
     * The title's count is 1 when a character is selected and 0 otherwise.
     */
    fun updateTitle() {
        binding.tvCharacter.text = getString(R.string.title_character,
            if (selectedName.isEmpty()) 0 else 1)
        updateSubmitState()
    }

    companion object {
        /**
         * Builds a CrHostFragment whose roleSetupAction routes each action back to the given
         * fragment. AddLlmAction and AddUserNameAction open their target fragment, with that
         * fragment as owner.
         */
        fun showCreateRoleDialog(fragment: CreateRoleTwoFragment) {
            val createRole =
                CrHostFragment().apply {
                    roleSetupAction = setup@{ action ->
                        when (action) {
                            is AddLlmAction -> {
                                fragment.startFragment(
                                    action.intent,
                                    action.toFragment,
                                    fragment
                                )
                            }

                            is AddUserNameAction -> {
                                fragment.startFragment(
                                    action.intent,
                                    action.toFragment,
                                    fragment
                                )
                            }

                            is AddNewAction -> {
                                // If a character is already selected, the selection is cleared
                                // first. Tapping a person whose name is already in the list then
                                // only deselects and redraws that chip. Tapping a user-entered
                                // person while another was selected shows the check_one toast
                                // instead of selecting.
                                if (fragment.selectedName.isNotEmpty()) {
                                    fragment.selectedName = ""
                                    fragment.updateTitle()
                                    val repeat =
                                        fragment.personalityAdapter.items.any { it.name == action.person.name }
                                    if (repeat) {
                                        action.person.isSelected = false
                                        val index =
                                            fragment.personalityAdapter.items.indexOfFirst { it.name == action.person.name }
                                        if (index != -1) {
                                            fragment.personalityAdapter.notifyItemChanged(index)
                                        }
                                        return@setup
                                    }
                                    if (action.person.isAdd) {
                                        ToastUtil.showText(fragment.getString(R.string.check_one))
                                        return@setup
                                    }
                                }
                                // This is reached with isAdd true only when nothing was selected
                                // beforehand. The tapped person becomes the selection, and the
                                // title and submit state are refreshed.
                                if (action.person.isAdd) {
                                    fragment.selectedName = action.person.name
                                    fragment.updateTitle()
                                }
                            }

                            is CloseAction -> {
                                fragment.popBackStack()
                            }

                            is GoStoryAction -> Unit
                        }
                    }
                }
            // Shown through the fragment's parent fragment manager.
            createRole.show(fragment.parentFragmentManager)
        }
    }
}
