/*
 * Shows the download list as paged data with pull-to-refresh, a state layout for empty and error
 * states, and clickable items. initializeViews wires the RecyclerView through a footer-wrapped
 * adapter, registers refresh and load-state listeners, then starts four collectors in
 * lifecycleScope, so they stop when the activity is destroyed. onNewIntent reacts to a
 * re-delivered intent carrying "task_id" by refreshing that task in AppScope, which is not tied to
 * this screen's lifecycle.
 */
package com.prirazo.john.ui.chat

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseJohnActivity
import app.chat.vm.MessagePageSource
import app.chat2.ChatDownloadCoroutine
import app.chat2.CollectFlowsSuspend
import app.chat2.DownRefreshListener
import app.chat2.DownloadItemHandler
import app.chat2.PagingCollectCoroutine
import app.chat2.PermissionRequester
import app.chat2.UserSessionCoroutine
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.download.refreshTask
import app.download.TaskRegistry
import app.image.LoadStateHandler
import app.ui.background.ChatDownloadAdapter
import app.ui.listener.StyleBackClickListener
import app.click.setup
import com.prirazo.john.base.util.ContentStateUtil
import com.prirazo.john.databinding.ActivityDownBinding
import com.soleman.boylove.R

class DownActivity : BaseJohnActivity<ActivityDownBinding>() {
    val viewModel by viewModels<MessagePageSource>()
    val adapter = ChatDownloadAdapter(ChatDownloadAdapter.ChatDownLoadDiffCallback())
    val presenter = PermissionRequester(this)

    companion object {
        private const val initialValue = 0
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without the extra are ignored, so a refresh only runs for an explicit task id.
        if (!intent.hasExtra("task_id")) return
        val taskId = intent.getIntExtra("task_id", -1)
        val task = TaskRegistry.tasks
        // Launched in AppScope rather than lifecycleScope so the refresh is not cancelled if the
        // activity finishes.
        AppScope.launchSafety { refreshTask(taskId) }
    }
    override fun initializeViews() {
        binding.back.setOnClickListener(StyleBackClickListener(this, 1))
        binding.titleBar.setup()
        binding.recyclerView.adapter = adapter.concatWithFooter()
        binding.srlRefresh.setColorSchemeColors("#FFEB4DE1".toColorInt())
        binding.srlRefresh.setOnRefreshListener(DownRefreshListener(this))
        val stateLayout = binding.stateLayout
        adapter.addLoadStateListener(LoadStateHandler(stateLayout, adapter))
        // Every page update ends the swipe spinner, whether it was started by a swipe or by
        // another load.
        adapter.addOnPagesUpdatedListener { binding.srlRefresh.isRefreshing = false }
        binding.stateLayout.setEmptyState(ContentStateUtil.EmptyState(getString(R.string.download_empty),))
        binding.stateLayout.setErrorStateClickListener {
            val stateLayout = binding.stateLayout
            // The state layout is made visible again before retrying so the reload's state can be
            // shown.
            stateLayout.visibility = View.VISIBLE
            // refresh() reloads the paged list from the first page.
            adapter.refresh()
        }
        lifecycleScope.launchSafety { PagingCollectCoroutine(this@DownActivity)() }
        lifecycleScope.launchSafety { UserSessionCoroutine()() }
        lifecycleScope.launchSafety { ChatDownloadCoroutine(this@DownActivity)() }
        lifecycleScope.launchSafety { CollectFlowsSuspend(this@DownActivity).run() }
        // The click handler is set last, after the list and its collectors are wired.
        adapter.onItemClick = DownloadItemHandler(this)
    }
}
