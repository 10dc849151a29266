/*
 * Shows a two-page pager: page 0 holds ChatListFragment and page 1 ChatCollectFragment, both built
 * by the nested adapter through this fragment's child fragment manager. Swiping is turned off, so
 * the page changes only when a tab indicator is tapped. The page-change callback then marks the
 * matching tab text and indicator as selected.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BaseBindingFragment
import app.click.bind
import app.click.bindClick
import com.prirazo.john.databinding.FragmentChatBinding

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    /**
     * Created lazily on first use in setupViews, tied to the child fragment manager and this
     * fragment's lifecycle so the pages live as children of this fragment.
     */
    private val adapter = lazy { ChatPagerAdapter(childFragmentManager, lifecycle) }

    /**
     * Tab selection follows the current page, so the tabs stay right however the page was changed.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.tabChatText.isSelected = position == 0
            binding.tabChatIndicator.isSelected = position == 0
            binding.tabCollectText.isSelected = position == 1
            binding.tabCollectIndicator.isSelected = position == 1
        }
    }

    override fun setupViews() {
        binding.searchButton.bind()
        binding.viewPager.run {
            registerOnPageChangeCallback(pageChangeCallback)
            isUserInputEnabled = false
            adapter = this@ChatFragment.adapter.value
            // A limit of 2 keeps both pages created, so switching tabs never rebuilds either one.
            offscreenPageLimit = 2
            adapter?.notifyDataSetChanged()
        }

        binding.tabChatIndicator.bindClick {
            binding.viewPager.setCurrentItem(0)
        }
        binding.tabCollectIndicator.bindClick {
            binding.viewPager.setCurrentItem(1)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }


    /**
     * Fixed two pages: position 0 gives the chat list, and any other position gives the collect
     * page.
     */
    class ChatPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            if (position == 0) {
                return ChatListFragment()
            }
            return ChatCollectFragment()
        }

    }

}
