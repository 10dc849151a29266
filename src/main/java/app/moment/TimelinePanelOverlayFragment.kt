/*
 * Shows an overlay listing the chat messages a moment is made from over the bot's profile
 * background, with actions to report, edit or post them. Launcher.show packs the bot id, message
 * list and anchor point into arguments and swaps the overlay into the activity content; setupViews
 * then reads the list once, fills the adapter, pads the edit button above the navigation bar and
 * wires the buttons. Report opens IssueActivity (IssueClickAction), edit opens the manual pick
 * overlay (ShowOverlayClickHandler), and post starts generating the moment from these messages
 * (SendMomentsClickHandler).
 */
package app.moment

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.os.bundleOf
import app.chat.conversation.BaseMessage
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.ImageLoader
import coil.request.ImageRequest
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.FragmentMomentPreviewBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.click.interceptClicks
import app.click.onClick

class TimelinePanelOverlayFragment : ScaleAnchorFragment<FragmentMomentPreviewBinding>() {

    /**
     * Read lazily from the "moment_list" argument that Launcher.show writes; absent gives an empty
     * list.
     */
    val moments: ArrayList<BaseMessage> by lazy {
        arguments?.getParcelableArrayList<BaseMessage>("moment_list") ?: ArrayList()
    }

    private val adapter: MomentMessageAdapter by lazy { MomentMessageAdapter(false) }

    override fun setupViews() {
        super.setupViews()
        binding.hiddenView.visibility = View.GONE
        binding.rootLayout.interceptClicks()
        // 监听个人信息变化
        RobotRepositoryImpl.observeProfile(viewLifecycleOwner.lifecycleScope, viewModel.botId) { profile: CacheProfile ->
            lifecycleScope.launchSafety {
                val imageLoader = ImageLoader.Builder(requireActivity()).build()
                imageLoader.execute(
                    ImageRequest.Builder(requireActivity())
                        .data(profile.background)
                        .placeholder(R.drawable.default_hold_big)
                        .allowHardware(false)
                        .target(binding.backgroundImage)
                        .build()
                )
            }
        }

        binding.momentList.layoutManager = LinearLayoutManager(requireContext())
        binding.momentList.adapter = adapter
        // Copy of the argument list; the adapter's items are replaced wholesale and
        // notifyDataSetChanged redraws every row.
        val moments = moments.toList()
        adapter.items.clear()
        adapter.items.addAll(moments)
        adapter.notifyDataSetChanged()
        binding.momentList.post {

        }

        (binding.editButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val activity = requireActivity()
            // Adds the navigation bar height, found the same way as in MomentEditOverlayFragment,
            // on top of the margin already set in the layout.
            bottomMargin += if (Build.VERSION.SDK_INT >= 30) {
                activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                val resources = activity.resources
                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
            }
        }.also {
            binding.editButton.layoutParams = it
        }
        binding.closeButton.onClick {
            dismissWithAnimation()
        }
        binding.moreButton.onClick(IssueClickAction(this))
        // 打开编辑器
        binding.editButton.onClick(ShowOverlayClickHandler(this, binding))
        // 发朋友圈
        binding.postButton.onClick(SendMomentsClickHandler(this))
    }

    object Launcher {
        fun show(
            fragmentManager: FragmentManager,
            robotId: Int,
            moment: List<BaseMessage>,
            anchorX: Int,
            anchorY: Int
        ) {
            // replace removes whatever fragments sit in the activity content container before
            // adding this one under the TimelineOverlay tag, and the commit runs immediately even
            // after state is saved.
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = TimelinePanelOverlayFragment().apply {
                // The message list is copied into an ArrayList so it can be stored in the bundle.
                arguments = bundleOf(
                    "bot_id" to robotId,
                    "moment_list" to ArrayList(moment),
                    "anchorX" to anchorX,
                    "anchorY" to anchorY,
                )
            }
            fragmentTransaction.replace(
                android.R.id.content,
                fragment,
                "TimelineOverlay"
            )
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }
}
