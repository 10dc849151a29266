/*
 * Base fragment for a two-column grid list that maps its binding's children onto the state layout,
 * recycler view and refresh layout that LazyLoadFragment works with. setupViews configures the
 * grid before the parent's own setup runs. onListReady registers the empty and error screens with
 * the state layout: the empty screen's back action is hidden, and the error screen offers a retry
 * that refreshes the adapter.
 */
package app.base.ui

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.decoration.GridSpacingDecoration
import app.home.ChatListFragment
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.base.widget.FixedRecyclerView
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.soleman.boylove.R

abstract class CommonLoadFragment<VB : FragmentCommonLoadBinding, DataItem : Any> : LazyLoadFragment<VB, DataItem>() {
    override fun setupViews() {
        setupRecyclerView()
        // View b is visible only when this instance is a ChatListFragment; every other subclass
        // hides it.
        binding.b.visibility = if (this is ChatListFragment) View.VISIBLE else View.GONE
        super.setupViews()
    }
    /**
     * These getters are final, so subclasses cannot hand the parent views other than these binding
     * children.
     */
    final override val stateLayout: ContentViewStateLayout
        get() = binding.g
    final override val recyclerView: FixedRecyclerView
        get() = binding.e
    final override val refreshLayout: SwipeRefreshLayout
        get() = binding.f
    override fun onListReady() {
        stateLayout.setState(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                message = getString(R.string.no_content),
                iconRes = R.drawable.empty_box,
                buttonText = getString(R.string.explore_now),
                showButton = false,
                onButtonClick = BackPressAction(this),
            )
        )
        stateLayout.setState(
            ContentViewStateLayout.ContentViewState.ERROR,
            ContentViewStateLayout.ContentViewStateConfig(
                message = getString(R.string.no_chat_error),
                iconRes = R.drawable.no_net,
                buttonText = getString(R.string.retry),
                showButton = true,
                onButtonClick = RefreshAction(this)
            )
        )
    }
    open fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.e.layoutManager = layoutManager
        binding.e.addItemDecoration(
            GridSpacingDecoration(
                (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
        )
    }
}
