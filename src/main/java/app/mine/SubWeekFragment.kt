/*
 * Builds the weekly subscription page the same way as the monthly one, except that items load with
 * the true flag and the badge follows role group B. Price text and bottom padding come from the
 * SubViewModel shared with the activity, so both pages update together.
 */
package app.mine

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingFragment
import app.coroutine.launchSafety
import app.image.UserUtil
import app.mine.vm.SubViewModel
import app.period.SubItemsAdapter
import app.scroll.ScrollChangeAdapter
import com.prirazo.john.databinding.FragmentSubWeekBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class SubWeekFragment : BaseBindingFragment<FragmentSubWeekBinding>() {
    val viewModel: SubViewModel by activityViewModels()
    val handler = Handler(Looper.getMainLooper())
    /** Slides the activity's subscribe bar out while the page scrolls, and back in afterwards. */
    val hideRunnable = Runnable { viewModel.loading.value = false }
    val showRunnable = Runnable { viewModel.loading.value = true }
    var counter = 0
    val delayShort = 100L
    val delayLong = 300L
    val scrollThreshold = 20
    private val adapter by lazy { SubItemsAdapter() }

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        adapter.loadItems(requireContext(), true)
        binding.tvLockState.isSelected = UserUtil.isRoleGroupB()

        binding.tvLockState.text = getString(if(UserUtil.isRoleGroupB()) R.string.unlocked else R.string.locked)
        // Collection runs in the view lifecycle scope, so it ends when the view is destroyed; each
        // pair fills the two arguments of body_sub.
        viewLifecycleOwner.lifecycleScope.launchSafety { viewModel.priceFlow.collectLatest { pair->  binding.tvBody.text = getString(R.string.body_sub, pair.first, pair.second)  } }

        binding.scrollView.clipToPadding = false
        // Each emitted value becomes the scroll view's bottom padding, in pixels.
        viewModel.priceIndex.observe(viewLifecycleOwner) {numb ->
            binding.scrollView.setPadding(0, 0, 0, numb)
        }

        binding.scrollView.setOnScrollChangeListener(ScrollChangeAdapter(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
