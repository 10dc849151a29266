/*
 * Shows a role's messages in a list, lets the user flag them, and allows submission only when
 * exactly four are flagged. setupViews copies the view model's messages into the adapter, watches
 * the role profile to load its background image, lifts the submit button above the navigation bar
 * and scrolls to the last item. The adapter's selectionListener calls updateSelectionCount, so the
 * title, button and shadow follow each flag change. The filter and submit buttons open other
 * fragments with the adapter's items.
 */
package app.moment

import android.os.Build
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickBinder
import app.coroutine.launchSafety
import coil.ImageLoader
import coil.request.ImageRequest
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.FragmentMomentEditBinding
import com.soleman.boylove.R

class MomentManualOverlayFragment : ScaleAnchorFragment<FragmentMomentEditBinding>() {

    /**
     * Its items are filled from viewModel.selectedMessages in setupViews, and its flagged items are what
     * submit sends.
     */
    val adapter by lazy { MomentMessageAdapter(selectionEnabled = true) }
    internal val imageHelper by lazy { SnapToStartScroller(requireContext()) }

    /**
     * Cleared when the initial scroll to the last item runs.
     */
    var pendingScroll = false

    override fun setupViews() {
        super.setupViews()

        // The callback can fire again on each profile update, and each time it starts a fresh
        // image load into the same view.
        val robotRepository = RobotRepositoryImpl
        robotRepository.observeProfile(
            viewLifecycleOwner.lifecycleScope,
            viewModel.roleId
        ) { profile ->
            // Load the profile backdrop into the background image
            lifecycleScope.launchSafety {
                val imageLoader = ImageLoader.Builder(requireActivity()).build()
                val request = ImageRequest.Builder(requireActivity())
                    .apply {
                        data(profile.background)
                        placeholder(R.drawable.default_hold_big)
                        allowHardware(false)
                        target(binding.backgroundImage)
                    }.build()
                imageLoader.execute(request)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        ClickBinder.bind(binding.overlayButton)

        // Clearing first keeps a repeated setupViews from adding the messages twice, and toList
        // hands the adapter its own copy of the list.
        adapter.items.clear()
        adapter.items.addAll(viewModel.selectedMessages.toList())
        adapter.notifyDataSetChanged()

        // The margin is read before it is changed so the inset is added to the layout's own value,
        // e.g. 16px plus a 48px bar gives 64px.
        val layoutParams = binding.submitButton.layoutParams as ViewGroup.MarginLayoutParams
        val margin = layoutParams.bottomMargin
        var navigationBarHeight = 0

        // API 30 and later read the real navigation bar inset from the window metrics, while older
        // versions fall back to the system dimen, and the height stays 0 if that resource is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsets = requireActivity()
                .windowManager
                .currentWindowMetrics
                .windowInsets

            val insets = windowInsets
                .getInsets(WindowInsets.Type.navigationBars())

            navigationBarHeight = insets.bottom

        } else {
            val resources = requireActivity().resources
            val resourceId = resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )

            if (resourceId != 0) {
                navigationBarHeight =
                    resources.getDimensionPixelSize(resourceId)
            }
        }

        layoutParams.bottomMargin = margin + navigationBarHeight
        binding.submitButton.layoutParams = layoutParams

        // Posted so the scroll runs after the list has laid out its items.
        binding.recyclerView.post {
            pendingScroll = false
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }

        binding.scrollToEndButton.setOnClickListener(ClickBinder.Listener {
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        })

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // With 10 items and item 9 visible, isAtEnd is true and the button hides. An empty
                // list gives -1 for both sides, so it counts as at end.
                val isAtEnd = lastVisiblePosition >= adapter.itemCount - 1

                binding.scrollToEndButton.isVisible = !isAtEnd
            }
        })

        adapter.selectionListener = { updateSelectionCount() }

        binding.filterButton.setOnClickListener(ClickBinder.Listener {
            // Passes adapter.items itself, together with the fragment's parent manager.
            TimelinePanelOverlayFragment.Launcher.show(
                fragmentManager = parentFragmentManager,
                robotId = viewModel.roleId,
                moment = adapter.items,
                anchorX = -1,
                anchorY = -1
            )
        })

        binding.submitButton.setOnClickListener(ClickBinder.Listener {
            val supportFragmentManager = requireActivity().supportFragmentManager
            TimelinePanelOverlayFragment.Launcher.show(
                supportFragmentManager,
                viewModel.roleId,
                adapter.items.filter { it.flagged }.toList(),
                -1,
                -1
            )
        })

        // Sets the button and title once before any flag changes.
        updateSelectionCount()
    }

    // Submitting is only possible once exactly four items are selected
    fun updateSelectionCount() {
        val count = adapter.getSelectedCount()
        binding.submitButton.isEnabled = count == 4
        // The shadow shows for any count other than four, e.g. 3 or 5.
        binding.flShadow.isVisible = count != 4
        binding.titleText.text = getString(R.string.select_moment, count)
    }
}
