/*
 * Shows a robot's gifts in a four-column grid with pull-to-refresh and loading, empty, content and
 * error states. The view model is shared with the host activity and built from the "bot_id"
 * argument. setupViews asks it to load, then starts three collectors: gallery lists fill the
 * adapter and choose empty or content, view-model events switch to error, and any RobotGiftEvent
 * on FlowBus reloads. The gift button opens RobotGiftActivity for the same role.
 */
package app.elvara.callbacks

import app.base.ui.setItems
import android.content.Intent
import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingFragment
import app.base.ui.BaseListAdapter
import app.bus.FlowBus
import app.bus.flowOf
import app.context.AppContext
import app.coroutine.launchSafety
import app.decoration.GridSpacingDecoration
import app.robot.vm.RobotGiftViewModel
import app.util.RobotGiftEvent
import app.click.ClickUtils.ClickListenerWrapper
import coil.load
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.util.ContentViewStateLayout.ContentViewState
import com.prirazo.john.bean.GiftGalleryData
import com.prirazo.john.databinding.AdapterGiftListBinding
import com.prirazo.john.databinding.FragmentUserGiftBinding
import com.prirazo.john.ui.elvara.RobotGiftActivity
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class RobotGiftListFragment : BaseBindingFragment<FragmentUserGiftBinding>() {
    /**
     * activityViewModels scopes the view model to the activity, so this factory, and the "bot_id"
     * it reads, is used only when the activity has no instance yet; a missing argument gives 0.
     */
    private val viewModel: RobotGiftViewModel by activityViewModels { 
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(RobotGiftViewModel::class) {
                RobotGiftViewModel(arguments?.getInt("bot_id") ?: 0)
            }
        }.build()
    }
    private val giftAdapter by lazy { GiftListAdapter(null) }

    override fun setupViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        // Converts dp to pixels by rounding: at density 2.75, 8 * 2.75 + 0.5 = 22.5, which toInt
        // truncates to 22. The first value is always 0.
        binding.recyclerView.addItemDecoration(GridSpacingDecoration((0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()))
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = giftAdapter
        // Sets up the EMPTY state; its button callback leaves the screen through the back
        // dispatcher instead of reloading.
        binding.stateLayout.setStateConfig(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_gift),
                R.drawable.empty_box,
                getString(R.string.retry),
                false,
                onButtonClick = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            )
        )
        // LOADING stays until either the gallery flow or the events flow emits.
        binding.stateLayout.showState(ContentViewStateLayout.ContentViewState.LOADING)
        viewModel.getRoleGallery()

        launchSafety(lifecycleScope) {
            viewModel.roleGallery.collectLatest {
                binding.refreshLayout.isRefreshing = false
                // The state is chosen from the new list: EMPTY when it has no gifts, otherwise
                // CONTENT.
                binding.stateLayout.showState(if (it.isEmpty()) ContentViewState.EMPTY else ContentViewState.CONTENT)
                giftAdapter.setItems(it)
            }
        }
        launchSafety(lifecycleScope) {
            // Every event is treated as a failure, whatever its value.
            viewModel.events.collectLatest {
                binding.refreshLayout.isRefreshing = false
                binding.stateLayout.showState(ContentViewState.ERROR)
            }
        }
        launchSafety(lifecycleScope) {
            FlowBus.instance.flowOf(RobotGiftEvent::class.java).collectLatest {
                viewModel.getRoleGallery()
            }
        }
        binding.btnGift.setOnClickListener(ClickListenerWrapper {
            val roleId = viewModel.roleId
            // The role id is passed under the extra key "aksljdlasj".
            startActivity(Intent(context, RobotGiftActivity::class.java).putExtras(bundleOf("aksljdlasj" to roleId)))
        })
        binding.refreshLayout.apply {
            setColorSchemeColors(AppContext.appContext.getColor(R.color.common_EB4DE1))
            // The spinner is cleared by the gallery or events collector, not here.
            setOnRefreshListener {
                viewModel.getRoleGallery()
            }
        }
    }

    class GiftListAdapter(itemAction: ((GiftGalleryData) -> Unit)?) :
        BaseListAdapter<GiftGalleryData, AdapterGiftListBinding>(itemAction) {
        override fun bindItem(
            holder: BindingViewHolder,
            item: GiftGalleryData?,
            binding: AdapterGiftListBinding,
            position: Int
        ) {
            item ?: return
            val giftTotal = item.giftTotal ?: 0
            binding.ivGift.load(item.giftImageUrl)
            binding.tvName.text = item.giftName
            // Counts are capped: null becomes "(0)", 999 stays "(999)", and 1500 shows "(999+)".
            binding.tvCount.text = "(${if (giftTotal > 999) "999+" else "$giftTotal"})"
        }
    }
}
