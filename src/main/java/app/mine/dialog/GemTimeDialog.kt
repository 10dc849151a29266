/*
 * Lets the user pick a year and a month from two snapping lists, and passes the pair to
 * onDaySelected when the user confirms. Scrolling the year list selects the snapped year and
 * refills the month list for that year. Scrolling the month list selects the snapped month. Each
 * list has its own SnapScrollListener with a fresh position holder starting at -1, and both lists
 * are first scrolled close to the initial year and month.
 */
package app.mine.dialog

import androidx.recyclerview.widget.PagerSnapHelper
import app.base.ui.BaseBindingDialog
import app.mine.GemHistoryDateSetListener
import app.period.GemMonthAdapter
import app.period.GemYearAdapter
import com.prirazo.john.databinding.DialogGemTimeBinding
import java.util.Calendar
import kotlin.jvm.internal.Ref

class GemTimeDialog : BaseBindingDialog<DialogGemTimeBinding>() {
    var onDaySelected: GemHistoryDateSetListener? = null

    private val yearSnapHelper by lazy { PagerSnapHelper() }
    private val monthSnapHelper by lazy { PagerSnapHelper() }
    private val yearAdapter by lazy { GemYearAdapter() }
    private val monthAdapter by lazy { GemMonthAdapter() }
    private val initialYear by lazy { arguments?.getInt("year") ?: Calendar.getInstance().get(Calendar.YEAR) }
    private val initialMonth by lazy { arguments?.getInt("month") ?: (Calendar.getInstance().get(Calendar.MONTH) + 1) }




    override fun initViews() {
        binding.c.setOnClickListener { dismissAllowingStateLoss() }
        binding.b.setOnClickListener { dismissAllowingStateLoss() }
        binding.d.setOnClickListener {
            onDaySelected?.invoke(
                    yearAdapter.selectedYear,
                    monthAdapter.selectedMonth
            )
            dismissAllowingStateLoss()
        }

        // ===== 年列表设置 =====
        binding.f.apply {
            adapter = yearAdapter
            // A RecyclerView takes only one fling listener, and attachToRecyclerView throws if one
            // is already set, so the helper is attached only when none is present.
            if (onFlingListener == null) yearSnapHelper.attachToRecyclerView(this)
        }

        binding.e.apply {
            adapter = monthAdapter
            if (onFlingListener == null) monthSnapHelper.attachToRecyclerView(this)
        }

        // 初始选中当前日期对应的年下的月
        yearAdapter.selectYear(initialYear)

        monthAdapter.populateMonths(initialYear)
        monthAdapter.selectMonth(initialMonth)


        // 滑动年 → 更新下方月的 item
        binding.f.addOnScrollListener(
                SnapScrollListener(yearSnapHelper, Ref.IntRef().apply { element = -1 }) { page ->
                    yearAdapter.items.toList().getOrNull(page)?.let {
                        yearAdapter.selectYear(it)
                        monthAdapter.populateMonths(it)
                    }
                }
        )

        // 月份滑动处理
        binding.e.addOnScrollListener(
                SnapScrollListener(monthSnapHelper, Ref.IntRef().apply { element = -1 }) { page ->
                    monthAdapter.items.toList().getOrNull(page)?.let {
                        if (it != monthAdapter.selectedMonth) {
                            monthAdapter.selectMonth(it)
                        }
                    }
                }
        )

        // 初始滚动到当前选中位置
        yearAdapter.items.toList().indexOf(initialYear).takeIf { it >= 0 }?.let { yearIdx ->
            binding.f.post(ScrollToPositionRunnable(binding.f, maxOf(yearIdx - 1, 0)))
        }
        // Both lists scroll to one position before the selected index, clamped at zero: index 5
        // posts position 4, and index 0 posts 0. A value that is not found in the items skips its
        // scroll.
        val monthIdx = monthAdapter.items.toList().indexOf(initialMonth).takeIf { it >= 0 } ?: return
        binding.e.post(ScrollToPositionRunnable(binding.e, maxOf(monthIdx - 1, 0)))
    }
}
