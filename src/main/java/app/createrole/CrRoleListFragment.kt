/*
 * Shows the user's roles as a paged two-column grid. It plugs into CommonLoadFragment by
 * overriding its hooks: createAdapter supplies the card adapter, getPagingFlow the paging view
 * model, and onListReady the empty and error states. Any RefreshEvent posted on the bus refreshes
 * the adapter. Each card shows cover, intro, name and a status badge styled by the role's status,
 * and has two separate click targets.
 */
package app.createrole

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.flowOf
import app.coroutine.launchSafety
import app.decoration.GridSpacingDecoration
import app.click.ViewExt.ClickListenerWrapper
import app.rolelist.RoleListPagingSource
import app.util.RefreshEvent
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.widget.CommonImageView
import com.prirazo.john.bean.MyRole
import com.prirazo.john.databinding.AdapterCrListBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest

class CrRoleListFragment : CommonLoadFragment<FragmentCommonLoadBinding, MyRole>() {
    /**
     * The initializer factory hands this fragment to RoleListPagingSource; viewModels scopes the
     * instance to the fragment, so it survives configuration changes.
     */
    private val viewModel by viewModels<RoleListPagingSource> {
        InitializerViewModelFactoryBuilder().apply {
            addInitializer(RoleListPagingSource::class, ViewModelInitializer(this@CrRoleListFragment))
        }.build()
    }
    val flagArg by lazy { arguments?.getBoolean("llkjk", true) ?: true }
    /**
     * Swaps codes 2 and 3: 1 stays 1, 2 becomes 3 and 3 becomes 2; a missing argument reads as 0
     * and, like any other value, gives null.
     */
    val roleType by lazy {
        when (arguments?.getInt("mnas") ?: 0) {
            1 -> 1
            2 -> 3
            3 -> 2
            else -> null
        }
    }

    override fun setupViews() {
        super.setupViews()
        // Collection is tied to the fragment's lifecycleScope, so it stops when that scope is
        // cancelled.
        lifecycleScope.launchSafety {
            flowOf<RefreshEvent>().collectLatest { adapter.refresh() }
        }
    }

    override fun createAdapter(): BaseLoadAdapter<MyRole, *> = RoleAdapter()

    override fun getPagingFlow(): PagedViewModel<MyRole> = viewModel

    override fun onListReady() {
        super.onListReady()
        // Each state has its own message, icon and button, so the layout can swap them when the
        // list is empty or fails to load.
        binding.stateLayout.setStateConfig(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                message = getString(R.string.no_role_list),
                iconRes = R.drawable.empty_box,
                buttonText = getString(R.string.app_get),
                showButton = true,
                onButtonClick = StartCRActivityAction(this)
            )
        )
        binding.stateLayout.setStateConfig(
            ContentViewStateLayout.ContentViewState.ERROR,
            ContentViewStateLayout.ContentViewStateConfig(
                message = getString(R.string.no_chat_error),
                iconRes = R.drawable.no_net,
                buttonText = getString(R.string.retry),
                showButton = true,
                onButtonClick = RetryAction(this)
            )
        )
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
        // 8dp spacing converted to pixels
        val spacing = 8f
        // Adding 0.5 before toInt rounds to the nearest pixel: at density 2.75, 8 × 2.75 = 22.0,
        // plus 0.5 is 22.5, which truncates to 22.
        binding.rv.addItemDecoration(
            GridSpacingDecoration(
                (Resources.getSystem().displayMetrics.density * spacing + 0.5f).toInt(),
                (spacing * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
        val rv: View = binding.rv
        // The cast needs the parent to give margin-capable params; at density 2.75 the 12 dp
        // margin becomes 33 px, and reassigning layoutParams requests a new layout.
        val params = rv.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = (12 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        rv.layoutParams = params
    }

    /**
     * Items match by id and contents by equals, so a change to any MyRole field rebinds that card.
     */
    inner class RoleAdapter : BaseLoadAdapter<MyRole, AdapterCrListBinding>(object : DiffUtil.ItemCallback<MyRole>() {
        override fun areItemsTheSame(oldItem: MyRole, newItem: MyRole): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: MyRole, newItem: MyRole): Boolean = oldItem == newItem
    }) {
        override fun bindItem(holder: BindingViewHolder<AdapterCrListBinding>, item: MyRole?, binding: AdapterCrListBinding, position: Int) {
            // A null item is skipped, so the card keeps whatever the recycled view last showed.
            val role: MyRole = item ?: return
            CommonImageView.stopShimmerOnLoad(binding.cover, role.coverImage.url)
            binding.introText.text = role.intro
            binding.nameText.setText(role.name)
            val status = role.status
            val statusText = binding.statusText
            val frame = binding.statusFrame
            statusText.helper.setIconNormal(requireContext().resources.getDrawable(R.drawable.cr_generate))
            // 2 is success and 1 is generating; every other value, including unknown codes, gets
            // the failed style. Each branch sets text, text color, icon and frame color together.
            when (status) {
                2 -> {
                    statusText.setText(getString(R.string.success))
                    statusText.setTextColor(Color.parseColor("#FFEB4DE1"))
                    statusText.helper.setIconNormal(getResources().getDrawable(R.drawable.cr_success))
                    frame.helper.setSolidColor(Color.parseColor("#FF290E2E"))
                }
                1 -> {
                    statusText.setText(getString(R.string.generate))
                    statusText.setTextColor(Color.parseColor("#FF28B7FF"))
                    statusText.helper.setIconNormal(getResources().getDrawable(R.drawable.cr_generate))
                    frame.helper.setSolidColor(Color.parseColor("#FF0E182E"))
                }
                else -> {
                    statusText.setText(getString(R.string.app_failed))
                    statusText.setTextColor(Color.parseColor("#FFFF364C"))
                    statusText.helper.setIconNormal(getResources().getDrawable(R.drawable.cr_failed))
                    frame.helper.setSolidColor(Color.parseColor("#FF2E0E0E"))
                }
            }
            // Set on every bind because holders are recycled; each listener captures this card's
            // role.
            binding.clickArea.setOnClickListener(ClickListenerWrapper(StartSaveRoleListener(role, this@CrRoleListFragment)))
            binding.container.setOnClickListener(ClickListenerWrapper(OpenRobotDetailListener(role, this@CrRoleListFragment)))
            // Set on every bind, so a recycled card never keeps a badge from a type 1 role.
            binding.typeBadge.setVisibility(if (role.nsfw == 1) View.VISIBLE else View.GONE)
        }
    }
}
