/*
 * Builds the discover tab: a points display, a search bar, a wallet button, a hot word switcher
 * and a child DiscoverSubFragment tagged "result". setupViews starts hot key loading through the
 * activity-shared DiscoverViewModel and HotKeywordsCoroutine, and keeps the points in sync with
 * stored user info. items and currentIndex decide what the switcher and the search bar open.
 * autoScrollTask is posted on the handler when the tab becomes visible and removed when it is
 * hidden or stopped.
 */
package app.home

import android.content.Intent
import android.os.Handler
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseBindingFragment
import app.click.ClickBinder
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.viewmodel.DiscoverViewModel
import com.prirazo.john.databinding.FragmentDiscoverBinding
import com.prirazo.john.ui.main.SearchActivity
import com.prirazo.john.ui.mine.MyWalletActivity
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiscoverFragment : BaseBindingFragment<FragmentDiscoverBinding>() {
    /**
     * Set by startAutoScroll and cleared by stopAutoScroll; both act only when there are two or
     * more items.
     */
    internal var autoScrolling = false
    /**
     * Index into items of the current hot word; openCurrentItem checks it against the list size
     * before reading.
     */
    internal var currentIndex = 0

    internal val viewModel by activityViewModels<DiscoverViewModel>()

    internal val handler = Handler()


    /**
     * A single task instance, so removeCallbacks cancels exactly what postDelayed queued.
     */
    internal val autoScrollTask = AutoScrollTask(this)

    internal val items = ArrayList<String>()


    override fun setupViews() {
        ClickBinder.clear(binding.headerLayout)

        binding.hotWordSwitcher.inAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom)
        binding.hotWordSwitcher.outAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_top)

        binding.hotWordSwitcher.setFactory(TextSwitcherFactory(this))


        // Runs in the view model's scope, so it is not tied to this view's lifecycle.
        viewModel.getHotKeys()

        // Runs in the view's lifecycleScope, so it is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launchSafety { setupHotKeywords() }

        // Shows the stored points once at setup; this is skipped when no user info is stored.
        val userProfile = AppPrefs.userInfo
        userProfile?.let {
            binding.tvPoints.text = it.point.toString()
        }

        // Re-reads user info whenever the callback reports the "loginer" key, and switches to the
        // main dispatcher before setting the text.
        AppPrefs.bindLifecycle(lifecycle) { k ->
            if (k == "loginer") {
                val u = AppPrefs.userInfo
                u?.let {
                    lifecycle.coroutineScope.launchSafety {
                        withContext(Dispatchers.Main) {
                            binding.tvPoints.text = it.point.toString()

                        }

                    }

                }
            }
        }


        ClickBinder.bind(binding.searchBar) {
            openCurrentItem(this)
        }
        ClickBinder.bind(binding.hotWordSwitcher) {
            openCurrentItem(this)
        }

        ClickBinder.bind(binding.btnWallet) {
            val intent =
                Intent(context, MyWalletActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }


        // The sub-fragment is added only once: after recreation the child fragment manager already
        // holds the "result" fragment, and adding it again would stack a duplicate. commitNow
        // makes the fragment present immediately.
        val f = childFragmentManager.findFragmentByTag("result")
        if (f != null) return
        val discoverSubFragment = DiscoverSubFragment()
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.add(binding.fragmentContainer.id, discoverSubFragment, "result")
        beginTransaction.commitNowAllowingStateLoss()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    companion object {
        fun openCurrentItem(discoverFragment: DiscoverFragment) {
            try {
                // With no items or a stale index, SearchActivity opens with no query; for example,
                // index 3 with a 3-item list falls here instead of throwing.
                if (discoverFragment.items.isEmpty() || discoverFragment.currentIndex >= discoverFragment.items.size) {
                    val intent = Intent(discoverFragment.context, SearchActivity::class.java)
                    intent.putExtras(bundleOf())
                    discoverFragment.startActivity(intent)
                    return
                }
                val string = discoverFragment.items[discoverFragment.currentIndex]
                // An empty word also opens an empty search, while a non-empty word is passed under
                // "Result2".
                if (string == null || string.isEmpty()) {
                    val intent = Intent(discoverFragment.context, SearchActivity::class.java)
                    intent.putExtras(bundleOf())
                    discoverFragment.startActivity(intent)

                } else {
                    val intent = Intent(discoverFragment.context, SearchActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            "Result2" to string
                        )
                    )
                    discoverFragment.startActivity(intent)

                }
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent(discoverFragment.context, SearchActivity::class.java)
                intent.putExtras(bundleOf())
                discoverFragment.startActivity(intent)
            }


        }
    }




    /**
     * Needs at least two items. Any pending task is removed first, so repeated calls never queue
     * two, and then the first step is posted after 3000 ms.
     */
    internal fun startAutoScroll() {
        if (items.size > 1) { // 只有多个项目才需要自动滚动
            handler.removeCallbacks(autoScrollTask)
            autoScrolling = true
            handler.postDelayed(autoScrollTask, 3000) // 3秒后开始自动滚动
        }
    }

    /**
     * Shows the hot word at currentIndex, or nothing when the index is past the list.
     */
    internal fun updateTextSwitcher() {
        items.getOrNull(currentIndex)?.let { binding.hotWordSwitcher.setText(it) }
    }

    internal fun stopAutoScroll() {
        if (items.size > 1) { // 只有多个项目才需要自动滚动
            autoScrolling = false
            handler.removeCallbacks(autoScrollTask)
        }
    }

    /**
     * Also stops auto scroll on onStop, in addition to visibility changes.
     */
    override fun onStop() {
        super.onStop()
        stopAutoScroll()

    }
}
