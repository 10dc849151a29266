/*
 * Shows one year's period entries in a list and, once its view is set up, asks the activity-scoped
 * view model to load that year. The year comes from the "arg_year" argument set by the year
 * pager's adapter. The list's scroll state is written to the view model's loadingState: true when
 * the list is idle, false while it is dragging or settling. Touches on the list pass through
 * ScrollLockTouchListener.
 */
package app.period2

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.mine.vm.PeriodHistoryViewModel
import com.prirazo.john.databinding.FragmentCycYearPageBinding
import kotlinx.coroutines.Job

class CycleYearPageFragment : BaseBindingFragment<FragmentCycYearPageBinding>() {
    val viewModel: PeriodHistoryViewModel by activityViewModels()

    private var year: Int? = null
    /**
     * DurationAdapter2 divides each entry's day count by this value to scale its bar height.
     */
    var pageSize: Int = 30
    private var loadJob: Job? = null

    val adapter by lazy {
        DurationAdapter2(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // If arguments is null, year stays null and no load starts. If the bundle has no such key,
        // getInt gives 0.
        year = arguments?.getInt("arg_year")
        // The rows are upright bars, so they stand side by side (the layout's list runs down for
        // the cycle pages' rows).
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        year?.let {  year ->
            ToastUtil.emit(true)
            // Cancel an earlier load so that setting up the view again does not leave two loads
            // running.
            loadJob?.cancel()
            // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
            loadJob = launchSafety(viewLifecycleOwner.lifecycleScope) {
                loadYear(year)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        viewModel.loadingState.value = true
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        viewModel.loadingState.value = false
                    }
                }
            }
        })

        binding.recyclerView.setOnTouchListener(
            ScrollLockTouchListener(this)
        )
    }
}
