/*
 * Shows short summaries of recent period records, one for cycle lengths and one for durations,
 * each linking to its own full screen. A coroutine in the lifecycle scope fetches the records from
 * the view model. It stores the largest values in maxDays and maxCount, then passes the lists to
 * the two adapters on the main thread. Each adapter holds this activity and reads those fields
 * while binding rows, so the fields are set before the items.
 */
package com.prirazo.john.ui.mine.period

import app.base.ui.setItems
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ui.ViewBindingActivity
import app.mine.vm.PeriodHistoryViewModel
import app.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import com.prirazo.john.databinding.ActivityPeriodOverviewBinding
import app.click.ClickBinder
import kotlinx.coroutines.withContext
import kotlin.collections.take

class PeriodOverviewActivity : ViewBindingActivity<ActivityPeriodOverviewBinding>() {
    companion object {
        private const val ZERO_INDEX = 0
    }

    private val viewModel: PeriodHistoryViewModel by viewModels()

    // 最近记录中的最大周期天数与最大持续天数，适配器按它们计算比例
    var maxDays = 30
    var maxCount = 10

    private val cycAdapter by lazy { CycOverviewAdapter(this) }
    private val durAdapter by lazy { DurOverviewAdapter(this) }

    override fun initializeViews() {
        ClickBinder.bind(binding.topBar)
        ClickBinder.click(binding.back) { finish() }

        binding.cycRecycler.adapter = cycAdapter
        binding.durRecycler.adapter = durAdapter

        // 取周期记录：前4条用于周期概览，前6条用于持续概览
        CoroutineLauncher.launch(lifecycleScope) {
            val list = viewModel.getPeriodList(ZERO_INDEX, true)
            val cycList = list.take(4)
            val durList = list.take(6)
            // An empty list has no maximum, so the defaults 30 and 10 are kept; take returns the
            // whole list when it holds fewer items.
            maxDays = cycList.maxOfOrNull { it.periodDays } ?: 30
            maxCount = durList.maxOfOrNull { it.durationDays } ?: 10
            // 在主线程设置适配器
            withContext(Dispatchers.Main) {
                cycAdapter.setItems(cycList)
                durAdapter.setItems(durList)
            }
        }

        ClickBinder.click(binding.cycMore) {
            val intent = Intent(this, CycOverviewActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        ClickBinder.click(binding.durMore) {
            val intent = Intent(this, DurOverviewActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
    }
}
