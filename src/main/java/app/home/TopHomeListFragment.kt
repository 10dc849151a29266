/*
 * Shows a paged vertical list of RoleListData for one tab, with TopHomeListViewModel as the page
 * source for the CommonLoadFragment base. The list reloads when FlowBus carries a RefreshEvent or
 * when the activity-wide errorFlow emits. Items reported through retryAction open
 * RobotDetailActivity.
 */
package app.home

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.launchSafety
import app.util.RefreshEvent
import app.viewmodel.HomeViewModel
import app.viewmodel.TopHomeListViewModel
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewState
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewStateConfig
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import ui.ranking.RoleDiffCallback
import ui.ranking.TopRankAdapter

class TopHomeListFragment : CommonLoadFragment<FragmentCommonLoadBinding, RoleListData>() {
    
    /**
     * Scoped to the host activity, so its errorFlow is shared with any other fragment of that
     * activity that collects it.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    
    /**
     * This is null only when the fragment has no arguments; Bundle.getInt yields 0 when the "tab"
     * key is missing.
     */
    private val tabIndex: Int? by lazy {
        arguments?.getInt("tab")
    }
    
    /**
     * The factory runs only when no view model exists yet for this fragment, so tabIndex is read
     * once and later argument changes have no effect.
     */
    val listViewModel: TopHomeListViewModel by viewModels {
        viewModelFactory {
            initializer {
                TopHomeListViewModel(tabIndex)
            }
        }
    }
    
    override fun createAdapter(): BaseLoadAdapter<RoleListData, *> {
        return TopRankAdapter(RoleDiffCallback())
    }
    
    override fun getPagingFlow(): PagedViewModel<RoleListData> {
        return listViewModel
    }
    
    /**
     * After the base handling, the EMPTY state is set up with a button that performs a back press
     * and leaves this screen.
     */
    override fun onListReady() {
        super.onListReady()
        binding.g.setState(
            ContentViewState.EMPTY,
            ContentViewStateConfig(
                getString(R.string.no_content),
                iconRes = R.drawable.empty_box,
                buttonText = getString(R.string.explore_now),
                showButton = true,
                onButtonClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )
        )
    }
    
    override fun setupRecyclerView() {
        binding!!.e.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // With no item animator, refreshed items are redrawn in place rather than animated.
        binding!!.e.itemAnimator = null
    }
    
    override fun setupViews() {
        super.setupViews()
        
        viewLifecycleOwner.lifecycleScope.launchSafety {
            FlowBus.instance.flowOf(RefreshEvent::class).collectLatest {
                adapter.refresh()
            }
        }
        
        // On each errorFlow emission the list jumps back to the start and shows the loading state
        // before refreshing, so the reload is visible.
        viewLifecycleOwner.lifecycleScope.launchSafety {
            homeViewModel.errorFlow.collectLatest {
                binding!!.e.scrollToPosition(0)
                binding!!.g.switchState(ContentViewState.LOADING)
                adapter.refresh()
            }
        }
        
        binding!!.e.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                    }
                    
                    RecyclerView.SCROLL_STATE_IDLE -> {
                    }
                }
            }
        })
        
        // A null item is ignored; otherwise its id opens the detail screen.
        adapter.retryAction = { bean, _ ->
            bean?.let {
                RobotDetailActivity.Launcher.launch(bean.id, requireActivity())
            }
            Unit
        }
    }
}
