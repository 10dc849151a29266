/*
 * Builds the monthly subscription page: it loads the plan list with the false flag, shows a locked
 * or unlocked badge based on role group A, and fills the price text from the activity-scoped
 * SubViewModel. collectLatest drops an unfinished update when a newer price pair arrives. On
 * destroy, every pending callback on the main-thread handler is cleared.
 */
package app.mine

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.widget.NestedScrollView
import kotlin.math.abs
import app.base.ui.BaseBindingFragment
import app.coroutine.launchSafety
import app.image.UserUtil
import app.mine.vm.SubViewModel
import app.period.SubItemsAdapter
import com.prirazo.john.databinding.FragmentSubMonthBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class SubMonthFragment : BaseBindingFragment<FragmentSubMonthBinding>() {
    /**
     * Scoped to the activity, so the week fragment in this package gets the same instance and sees
     * the same prices.
     */
    val viewModel: SubViewModel by activityViewModels()
    private val handler = Handler(Looper.getMainLooper())
    /** Slides the activity's subscribe bar out while the page scrolls, and back in afterwards. */
    private val hideRunnable = Runnable { viewModel.loading.value = false }
    private val showRunnable = Runnable { viewModel.loading.value = true }
    private var counter = 0
    private val delayShort = 100L
    private val delayLong = 300L
    private val scrollThreshold = 20
    private val adapter by lazy { SubItemsAdapter() }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        adapter.loadItems(requireContext(), false)
        // The selected state and the label follow the same check, so the badge style and its text
        // stay in step.
        binding.tvLockState.isSelected = UserUtil.isRoleGroupA()
        binding.tvLockState.text = getString(if(UserUtil.isRoleGroupA()) R.string.unlocked else R.string.locked)
        viewLifecycleOwner.lifecycleScope.launchSafety { viewModel.priceFlow.collectLatest { pair->  binding.tvBody.text = getString(R.string.body_sub, pair.first, pair.second)  } }

        // Lets list content scroll into the bottom padding set below instead of being clipped at
        // it.
        binding.scrollView.clipToPadding = false
        viewModel.priceIndex.observe(viewLifecycleOwner) {numb ->
            binding.scrollView.setPadding(0, 0, 0, numb)
        }

        // Same scroll handling as the week page (ScrollChangeAdapter).
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            counter += abs(scrollY - oldScrollY)
            if (counter > scrollThreshold) {
                handler.removeCallbacks(showRunnable)
                if (viewModel.isActive.value == true) handler.postDelayed(hideRunnable, delayShort)
                handler.postDelayed(showRunnable, delayLong)
                counter = 0
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
