/*
 * Drives a search screen made of a text field, a result panel holding a SearchFragment, a stored
 * search history and a ranked list of popular keywords. A search can start from the send button,
 * the editor action listener, a history tap, a popular-keyword tap or the launching intent, and
 * each of these goes through SearchViewModel. Only the searchFinished collector shows the result
 * panel, writes the keyword back into the field and hides the keyboard. Back first closes the
 * result panel and reopens the keyboard, and exits only once the panel is hidden. History comes
 * from SearchDatabase for the current user level, and popular keywords come from the view model's
 * hotKeys flow.
 */
package com.prirazo.john.ui.main

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ui.InAppNotifyActivity
import app.base.ui.BaseListAdapter
import app.base.ui.setItems
import app.click.ClickBinder
import com.prirazo.john.base.room.search.SearchDatabase
import com.prirazo.john.databinding.ActivitySearchBinding
import com.prirazo.john.databinding.AdapterHistoryPopularBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.home.SearchEditorActionListener
import app.home.SearchFragment
import kotlinx.coroutines.flow.collectLatest
import app.image.UserUtil
import app.viewmodel.HotKeysRunner
import app.viewmodel.SearchViewModel

class SearchActivity : InAppNotifyActivity<ActivitySearchBinding>() {

    val viewModel by viewModels<SearchViewModel>()
    /**
     * Created on first use in initViews, and that one instance receives both the click action and
     * every hotKeys list.
     */
    private val adapterLazy = lazy(::HistoryPopularAdapter)

    /**
     * Focuses the field, puts the cursor after the last character, then opens the soft keyboard.
     * Android 11 (R) and later use the window insets controller; earlier versions use
     * InputMethodManager with SHOW_FORCED, and runCatching swallows any failure there. Both paths
     * make the decor view focusable and request focus on it.
     */
    fun showKeyboard() {
        binding.etSearch.requestFocus()
        binding.etSearch.setSelection(binding.etSearch.text?.length ?: 0)

        window.decorView.apply decorView@{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsController?.apply {
                    this@decorView.isFocusable = true
                    this@decorView.isFocusableInTouchMode = true
                    show(WindowInsets.Type.ime())

                    this@decorView.requestFocus()
                }
            } else {
                kotlin.runCatching {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                        this@decorView.isFocusable = true
                        this@decorView.isFocusableInTouchMode = true
                        this@decorView.requestFocus()

                        showSoftInput(this@decorView, InputMethodManager.SHOW_FORCED)
                    }
                }
            }
        }

    }

    override fun initViews() {
        ClickBinder.bind(binding.titleBar)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is selected only while the field holds at least one character.
                // For example, typing "a" selects it and clearing the text deselects it.
                binding.tvSearch.isSelected = s != null && s.isNotEmpty()
            }
        })
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        ClickBinder.bindClick(binding.tvSearch) {
            // An empty field does nothing, so a blank keyword never reaches the view model.
            if (binding.etSearch.text.toString().isNotEmpty()) {
                viewModel.search(binding.etSearch.text.toString())

                // Focus is dropped and the keyboard hidden at once. The result panel appears
                // later, when searchFinished delivers true.
                binding.etSearch.clearFocus()

                window.decorView.apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        windowInsetsController?.hide(WindowInsets.Type.ime())
                    } else {
                        runCatching {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                                hideSoftInputFromWindow(windowToken, 0)
                            }
                        }
                    }
                }
            }
        }

        binding.ivBack.isSelected = true
        ClickBinder.bindClick(binding.ivBack) {
            finish()
        }

        // Registered with this activity as lifecycle owner and created enabled, so every back
        // press goes through this callback while the activity lives.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.flResult.isVisible) {
                    binding.flResult.isVisible = false

                    showKeyboard()
                } else {
                    finish()
                }
            }
        })

        lifecycleScope.launchSafety {
            // collectLatest drops the handling of an older value when a newer one arrives. True
            // shows the results and false hides the panel.
            viewModel.searchFinished.collectLatest {
                if (it) {
                    binding.etSearch.clearFocus()

                    // Rewrites the field with the view model's keyword, so a search started from
                    // history, a popular tag or the intent also shows its text in the box.
                    binding.etSearch.setText(viewModel.keyword)

                    // The tag "result" keeps a single SearchFragment: it is added only when none
                    // is found by that tag. commitNowAllowingStateLoss runs the add immediately
                    // and does not throw if state was already saved.
                    if (!isFinishing && !isDestroyed && supportFragmentManager.findFragmentByTag("result") == null) {
                        val searchFragment = SearchFragment()
                        supportFragmentManager.beginTransaction().apply {
                            add(binding.flContainer.id, searchFragment, "result")
                        }.commitNowAllowingStateLoss()
                    }
                    binding.flResult.isVisible = true

                    window.decorView.apply {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            windowInsetsController?.hide(WindowInsets.Type.ime())
                        } else {
                            runCatching {
                                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                                    hideSoftInputFromWindow(windowToken, 0)
                                }
                            }
                        }
                    }


                } else {
                    binding.flResult.isVisible = false
                }
            }
        }

        // Result2 only prefills the field. A non-empty Result starts a search at once with a "#"
        // prefix and keeps the keyboard closed; without it, the keyboard opens for typing.
        val result = intent.getStringExtra("Result")

        val result2 = intent.getStringExtra("Result2")
        if (result2?.isNotEmpty() == true) {
            binding.etSearch.setText(result2)
        }

        if (!result.isNullOrEmpty()) {
            viewModel.search("#$result")

            binding.etSearch.clearFocus()

            window.decorView.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowInsetsController?.hide(WindowInsets.Type.ime())
                } else {
                    runCatching {
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                            hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                }
            }
        } else {
            showKeyboard()
        }

        lifecycleScope.launchSafety {
            // Each emission of stored searches for the current user level replaces the widget's
            // list. Tags are refreshed after the list is filled, and the widget is hidden while
            // the list is empty.
            SearchDatabase.getDao()
                .getSearches(UserUtil.getUserLevel()).collectLatest { data ->
                    binding.searchHistory.history.apply {
                        clear()
                        addAll(data)
                    }
                    binding.searchHistory.refreshTags(true)
                    binding.searchHistory.isVisible = data.isNotEmpty()
                }
        }

        // Each history callback runs its work in the activity's lifecycle scope, so the work is
        // cancelled with the activity.
        binding.searchHistory.deleteAll = {
            lifecycleScope.launchSafety {
                SearchHistoryDeleteTask().execute()
            }
        }
        binding.searchHistory.deleteItem = {
            lifecycleScope.launchSafety {
                SearchKeywordDeleteTask(it).execute()
            }
        }
        binding.searchHistory.search = {
            lifecycleScope.launchSafety {
                SearchTextCoroutine(
                    this@SearchActivity,
                    it
                )
            }
        }

        // Flexbox lets keyword chips wrap across rows according to their width.
        binding.rvPopular.layoutManager = FlexboxLayoutManager(this)
        binding.rvPopular.adapter = adapterLazy.value
        // A tapped popular keyword is searched with the same "#" prefix as the intent path.
        adapterLazy.value.itemAction = { keyword, _ ->
            viewModel.search("#$keyword")
        }

        // HotKeysRunner runs in the view model's scope, which outlives configuration changes such
        // as rotation. The activity only collects hotKeys while its own lifecycle scope lives.
        viewModel.viewModelScope.launchSafety {
            HotKeysRunner(viewModel).run()
        }
        lifecycleScope.launchSafety {
            viewModel.hotKeys.collectLatest {
                adapterLazy.value.setItems(it.filterIsInstance<String>())
            }
        }
    }

    /**
     * Styles each item by its position: items 0 to 2 get their own tag backgrounds with no number
     * shown. Every later item shows its one-based rank, so position 3 displays "4" on the
     * search_tagn background.
     */
    class HistoryPopularAdapter : BaseListAdapter<String, AdapterHistoryPopularBinding>() {
        override fun bindItem(
            holder: BindingViewHolder,
            item: String?,
            binding: AdapterHistoryPopularBinding,
            position: Int
        ) {
            binding.tvKeyword.text = item ?: ""

            // Every branch sets both ivTag and tvTagNumber, because a recycled holder keeps
            // whatever state it was last bound with.
            when (position) {
                0 -> {
                    binding.ivTag.isSelected = true
                    binding.tvTagNumber.isVisible = false
                    binding.layoutTag.setBackgroundResource(R.drawable.search_tag1)
                }

                1 -> {
                    binding.ivTag.isSelected = true
                    binding.tvTagNumber.isVisible = false
                    binding.layoutTag.setBackgroundResource(R.drawable.search_tag2)
                }

                2 -> {
                    binding.ivTag.isSelected = true
                    binding.tvTagNumber.isVisible = false
                    binding.layoutTag.setBackgroundResource(R.drawable.search_tag3)
                }

                else -> {
                    binding.ivTag.isSelected = true
                    binding.tvTagNumber.isVisible = true
                    binding.tvTagNumber.text = (position + 1).toString()
                    binding.layoutTag.setBackgroundResource(R.drawable.search_tagn)
                }
            }
        }
    }
}
