/*
 * Shows an overlay listing a bot's moments over its profile background, with actions to report,
 * edit or post them. Launcher.show packs the bot id, moment list and anchor point into arguments
 * and swaps the overlay into the activity content; setupViews then reads the list once, fills the
 * adapter, pads the edit button above the navigation bar and wires the buttons. Editing hands
 * copies of the moments to MomentEditOverlayFragment under its "images" key, while posting sends
 * only the first moment and finishes the activity.
 */
package app.moment

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coil.fetch.ImageLoader
import coil.request.ImageRequest
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.databinding.FragmentMomentPreviewBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.ext.interceptClicks
import app.ext.onClick
import java.util.UUID

class TimelinePanelOverlayFragment : ScaleAnchorFragment<FragmentMomentPreviewBinding>() {

    /**
     * Read lazily from the "moment_list" argument that Launcher.show writes; absent gives an empty
     * list.
     */
    private val moments: ArrayList<MomentImage> by lazy {
        arguments?.getParcelableArrayList<MomentImage>("moment_list") ?: ArrayList()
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
                        .data(profile.backgroundImg)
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

        (binding.editButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val activity = requireActivity()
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
        binding.moreButton.onClick {
            // Show an option list popup window
            val view = binding.moreButton
            // The popup item opens the bot issue screen for this bot id.
            val robotId = viewModel.botId
            val popupMenu = ChatPopupMenu(view.context)

            // Add option items to the popup menu
            popupMenu.addItem("Regenerate", R.drawable.ic_between_refresh) { v ->
                view.context.startBotIssue(robotId)
            }
            // Show the popup menu anchored to the view
            popupMenu.showAnchorPopupTop(view)
        }
        // 打开编辑器

        binding.editButton.onClick {
            // One new MomentImage per moment, index-aligned, carrying only cardInfo and chatRec;
            // other fields keep their defaults.
            val mImage = List(moments.size) {
                MomentImage().apply {
                    this.cardInfo = moments[it].cardInfo
                    this.chatRec = moments[it].chatRec
                }
            }
            ContainerActivity.start(
                target = MomentEditOverlayFragment::class.java,
                bundle = bundleOf(
                    "images" to ArrayList<Parcelable>(mImage),
                ),
            )
        }

        // 发朋友圈
        binding.postButton.onClick {
            lifecycleScope.launchSafety {
                // A single post item with a random UUID id; chatRec and cardInfo come from the
                // first moment and are null when the list is empty.
                val momentImage = MomentImage().apply {
                    id = UUID.randomUUID().toString()
                    type = GeneralType.TAG_MOMENT_IMAGE
                    chatRec = moments.firstOrNull()?.chatRec
                    cardInfo = moments.firstOrNull()?.cardInfo
                }
                AD.hideCachedAd()
                NavigationManager.startMomentIssue(content = arrayListOf(momentImage))
                // The host activity is finished after the issue screen is started, closing this
                // overlay with it.
                requireActivity().finish()
            }

        }
    }

    object Launcher {
        fun show(
            fragmentManager: FragmentManager,
            robotId: Int,
            moment: List<MomentImage>,
            anchorX: Int,
            anchorY: Int
        ) {
            // replace removes whatever fragments sit in the activity content container before
            // adding this one under the TimelineOverlay tag, and the commit runs immediately even
            // after state is saved.
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = TimelinePanelOverlayFragment().apply {
                // The moment list is copied into an ArrayList so it can be stored in the bundle.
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
