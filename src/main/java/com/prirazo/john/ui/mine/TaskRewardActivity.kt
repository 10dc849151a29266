/*
 * Shows a list of reward tasks fetched from the user API, dropping ad tasks whose ad placement has
 * no id. Setup wires two click targets and starts a first refresh that shows a loading indicator.
 * Each resume starts a quieter refresh after a short delay. Only one refresh runs at a time,
 * tracked by refreshJob. The ad timer flag collected into showAds redraws the whole list whenever
 * it changes.
 */
package com.prirazo.john.ui.mine

import ads.AdPlacement
import ads.AdState
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.api.UserApiClient
import app.base.ui.InAppNotifyActivity
import app.base.ui.setItems
import app.coroutine.LaunchCoroutine
import app.coroutine.launchSafety
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.prirazo.john.databinding.ActivityTaskRewardBinding
import com.prirazo.john.ui.MainActivity
import android.content.Intent
import app.click.ClickBinder

class TaskRewardActivity : InAppNotifyActivity<ActivityTaskRewardBinding>() {


    private val adapter: TaskRewardAdapter by lazy { TaskRewardAdapter(this) }
    /**
     * Updated from AdState.chatTimerState; every new value triggers a full adapter redraw.
     */
    var showAds = false
    /**
     * Held so that a refresh requested while another is still active is skipped instead of
     * fetching twice.
     */
    private var refreshJob: LaunchCoroutine<*>? = null

    override fun initializeViews() {
        ClickBinder.unbind(binding.b)
        ClickBinder.bind(binding.b) {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.d.adapter = adapter
        // Only this first load shows the loading indicator; refreshes from onResume pass false.
        refreshTask(true)
        ClickBinder.bind(binding.c) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                // Opens MainActivity with position 0 in its extras.
                putExtras(bundleOf("position" to 0))
            })
        }
        lifecycleScope.launch {
            AdState.chatTimerState.collect {
                showAds = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchSafety {
            // Waits 500 ms, then refreshes only if the screen is still resumed, so leaving within
            // that time skips the fetch.
            delay(500)
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                refreshTask(false)
            }
        }
    }

    fun refreshTask(loading: Boolean) {
        if (loading) {
            showLoading()
        }
        if (refreshJob != null && refreshJob?.isActive == true) {
            return
        }
        refreshJob = lifecycleScope.launchSafety {
            val api = UserApiClient.api
            val tasks = api.getTaskList(emptyMap())

            // 转换为Mutable集合以便修改
            val mutableTasks = tasks.toMutableList()

            // 使用迭代器安全地移除
            // Ad tasks are dropped when their placement has no ad id
            val iterator = mutableTasks.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                // Types other than these three always stay; for example an "ad_chat_page" task is
                // removed only when AdPlacement.CHAT has a blank id.
                when (task.type) {
                    "ad_buy_page" -> {
                        if (AdPlacement.BUY_PAGE.id.isBlank()) {
                            iterator.remove()
                        }
                    }

                    "ad_chat_page" -> {
                        if (AdPlacement.CHAT.id.isBlank()) {
                            iterator.remove()
                        }
                    }

                    "ad_normal" -> {
                        if (AdPlacement.NORMAL.id.isBlank()) {
                            iterator.remove()
                        }
                    }
                }
            }
            // The list is handed to the adapter on the main thread.
            withContext(Dispatchers.Main) {
                adapter.setItems(mutableTasks)
            }
        }.apply {
            // Runs when the job finishes, hiding the indicator that refreshTask(true) showed.
            addCompleteHandler { hideLoading() }
        }
    }
}
