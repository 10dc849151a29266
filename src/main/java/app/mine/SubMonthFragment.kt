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
import app.async.task.DispatchRunnable
import app.async.task.RegisterTask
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
    private val viewModel: SubViewModel by activityViewModels()
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = DispatchRunnable(this, 1)
    private val showRunnable = RegisterTask(this, 1)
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

        binding.scrollView.setOnScrollChangeListener(androidx.media3.extractor.text.c_2(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
