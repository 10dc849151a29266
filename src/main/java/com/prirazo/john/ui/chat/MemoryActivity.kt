/*
 * Shows a bot's memory entries as a paged list, switching among loading, empty and error layouts
 * as the refresh state changes. The view model is built through a factory whose only initializer
 * is BotIdViewModelInitializer, and its memoryId drives both the profile observation and the chat
 * button. Observing the profile rebuilds the empty-state tip from the next configured intimacy
 * threshold. Two load-state listeners run side by side: one only stops the swipe spinner on
 * refresh errors, the other chooses which layout is visible.
 */
package com.prirazo.john.ui.chat

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.paging.LoadState
import app.base.ui.BaseJohnActivity
import app.chat2.MemoryRefreshListener
import app.context.AppContext
import app.helper.AppPrefs
import app.image.SubHelper
import app.mine.vm.MemoryViewModel
import app.click.onClick
import app.click.setup
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.ActivityMemroyBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MemoryActivity : BaseJohnActivity<ActivityMemroyBinding>() {
    /**
     * The factory lambda runs lazily on the first access to viewModel, so MemoryViewModel is
     * created only through the registered initializer.
     */
    val viewModel by viewModels<MemoryViewModel> {
        val builder = InitializerViewModelFactoryBuilder()
        builder.addInitializer(MemoryViewModel::class, BotIdViewModelInitializer(this))
        builder.build()
    }
    var itemCount: Int = 0
    var botName: String = ""
    val adapter by lazy {
        MemoryAdapter(this,MemoryDiffCallback())
    }
    override fun initializeViews() {
        binding.titleBar.setup()
        binding.back.onClick{ finish()}
        RobotRepositoryImpl.observeProfile(lifecycleScope, viewModel.memoryId) { profile ->
            botName = profile.avatar
            // first configured intimacy level above the current value
            itemCount = AppPrefs.getAppConfig()?.memoryIntimacy?.firstOrNull { it > profile.intimacyValue } ?: initialValue
            // The threshold in itemCount falls back to 0 when the config is null or has no level
            // above the current value; for levels [10, 50, 100] and intimacy 30, the tip is built
            // with 50.
            val raw = getText(R.string.body_empty_memory)
            // expandTemplate replaces the template's ^1 placeholder with the threshold as text.
            val resolved = TextUtils.expandTemplate(raw, "$itemCount")
            // Text inside the template's "highlight" annotation gets the given style and colour.
            val styled = SubHelper.applyAnnotationStyles(this,resolved, mapOf("highlight" to SubHelper.AnnotStyle(2, "#FF7289".toColorInt())) )
            binding.tvEmptyTip.text = styled
        }
        binding.btnChat.onClick{
            // The conversation screen receives the same memoryId under the "bot_id" key.
            val bundle = bundleOf("bot_id" to viewModel.memoryId,)
            val intent = Intent(this, ConversationActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            // Finishing removes this screen, so backing out of the conversation does not return
            // here.
            finish()
        }
        binding.recyclerView.adapter = adapter.concatWithFooter()
        binding.srlRefresh.setColorSchemeColors(AppContext.appContext.getColor(R.color.common_EB4DE1))
        binding.srlRefresh.setOnRefreshListener(MemoryRefreshListener(this))
        adapter.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.Error) binding.srlRefresh.isRefreshing = false
        }
        adapter.addOnPagesUpdatedListener {
            binding.srlRefresh.isRefreshing = false
            // When currentPage is 1, the list returns to the top so fresh results start at the
            // first item.
            if (viewModel.currentPage == 1) binding.recyclerView.scrollToPosition(0)
        }
        lifecycleScope.launch {
            // collectLatest drops the submission of an older PagingData when a newer one arrives.
            viewModel.pagingData.collectLatest { pagingData -> adapter.submitData(pagingData) }
        }
        // This listener runs alongside the one above, which only stops the spinner on refresh
        // errors.
        adapter.addLoadStateListener { loadStates ->
            when (loadStates.refresh) {
                is LoadState.NotLoading -> {
                    hideLoading()
                    // The empty layout and the refresh layout are set as opposites from the same
                    // itemCount check, so only one of them shows.
                    binding.emptyLayout.visibility = if (adapter.itemCount == 1) View.VISIBLE else View.GONE
                    binding.srlRefresh.visibility = if (adapter.itemCount == 1) View.GONE else View.VISIBLE
                    binding.errorLayout.visibility = View.GONE
                }
                is LoadState.Loading -> {
                    showLoading()
                }
                is LoadState.Error -> {
                    // On a refresh error the error layout replaces both the list and the empty
                    // layout.
                    hideLoading()
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.srlRefresh.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private const val initialValue = 0
    }
}
