/*
 * Shows a bottom-sheet grid of gifts, four per row, together with the user's point balance. The
 * view model is built from the giftId argument and loads the list through roleGift, and its state
 * fills the adapter. A RobotGiftEvent with the same id makes it reload through getRoleGallery.
 * selectedIndex is shared between the adapter, which highlights that cell on every bind, and
 * GiftItemClickListener2, which changes it and triggers a rebind.
 */
package app.elvara.callbacks

import app.base.ui.setItems
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseBindingDialogFragment
import app.base.ui.BaseListAdapter
import app.base.ui.BaseListAdapter.BindingViewHolder
import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.launchSafety
import app.decoration.GridSpacingDecoration
import app.helper.AppPrefs
import app.robot.vm.RobotGiftViewModel
import app.robot.vm.RobotGirlGiftListCoroutine
import app.util.RobotGiftEvent
import coil.load
import com.prirazo.john.bean.GiftData
import com.prirazo.john.databinding.AdapterGiftList3Binding
import com.prirazo.john.databinding.DialogGiftBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

class GiftDialog : BaseBindingDialogFragment<DialogGiftBinding>() {
    override fun isBottomSheet(): Boolean = true

    /**
     * Starts at 0, so the first gift is highlighted before any tap. It holds a list position, not
     * a gift id.
     */
    var selectedIndex = 0
    /**
     * Falls back to 0 when the dialog has no arguments or the key is absent.
     */
    val giftId by lazy { arguments?.getInt("aksljdlasj", 0) ?: 0 }
    val viewModel: RobotGiftViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                // The initializer reads giftId, so the arguments must be set before viewModel is
                // first accessed.
                initializer(GiftViewModelInitializer(this@GiftDialog))
            }
        }
    )

    private val adapterLazy by lazy { GiftAdapter() }
    override fun initViews() {
        // Converts dp to pixels by adding 0.5 and truncating. For example, 6dp at density 3.0
        // gives 18.5, which becomes 18 px, and the second value of 0dp gives 0.5, which becomes 0.
        binding.rvGift.addItemDecoration(
            GridSpacingDecoration(
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        binding.rvGift.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvGift.adapter = adapterLazy
        // When no user info is stored, the point label keeps the text it already has.
        AppPrefs.userInfo?.let {
            binding.tvPoint.text = "${it.point}"
        }
        // Refresh the shown points when the logged-in user changes
        AppPrefs.bindLifecycle(this.lifecycle) { key ->
            if (key == "loginer") {
                AppPrefs.userInfo?.let {
                    lifecycle.coroutineScope.launchSafety {
                        // Switches to the main thread before touching the label, because views may
                        // only be changed there.
                        withContext(Dispatchers.Main) {
                            binding.tvPoint.text = "${it.point}"
                        }
                    }
                }
            }
        }
        // This collector runs until the dialog's lifecycle ends. Events carrying any other id are
        // ignored.
        lifecycleScope.launchSafety {
            FlowBus.instance.flowOf<RobotGiftEvent>().collect {
                if (it.id == giftId)
                    viewModel.getRoleGallery()
            }
        }

        lifecycleScope.launchSafety {
            viewModel.state.collect {
                // An empty list leaves the current items on screen instead of clearing the grid.
                if (it.isNotEmpty()) {
                    adapterLazy.setItems(it)
                }
            }
        }

        // The first load is requested only after both collectors have been launched.
        viewModel.viewModelScope.launchSafety { viewModel.RobotGirlGiftListCoroutine() }
    }


    inner class GiftAdapter : BaseListAdapter<GiftData, AdapterGiftList3Binding>(null) {
        override fun bindItem(
            holder: BindingViewHolder,
            data: GiftData?,
            binding: AdapterGiftList3Binding,
            position: Int
        ) {
            // A null item is left unbound, so the cell keeps whatever it showed before.
            data?.let {
                val imageView = binding.ivGift
                val priceView = binding.tvPrice
                imageView.load(data.imgUrl) {

                }
                binding.tvName.text = data.name
                priceView.text = "${data.price}"
                binding.tvIntimacy.text = "+${data.intimacy}"
                binding.layoutItem.isSelected = position == selectedIndex
                binding.viewSelected.visibility = if (position == selectedIndex) android.view.View.VISIBLE else android.view.View.GONE
                priceView.visibility = if (position == selectedIndex) android.view.View.GONE else android.view.View.VISIBLE
                // The selected cell shrinks to 80% and grows back over 800 ms on every bind,
                // including the rebind that follows a tap.
                if (position == selectedIndex) {
                    ObjectAnimator.ofPropertyValuesHolder(
                        imageView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.8f, 1.0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.8f, 1.0f),
                    ).apply {
                        duration = 800
                        imageView.tag = this
                        start()
                    }
                } else {
                    // Resets the scale so that a reused cell which was shrunk partway through the
                    // animation shows at full size.
                    (imageView.tag as? ObjectAnimator)?.cancel()
                    imageView.scaleX = 1.0f
                    imageView.scaleY = 1.0f
                    imageView.clearAnimation()
                }
                // A new listener is attached on every bind, so it carries this bind's position and
                // item.
                binding.layoutItem.setOnClickListener(GiftItemClickListener2(this@GiftDialog, position, data, binding, this))
            }
        }
    }
}
