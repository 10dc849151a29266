/*
 * Shows a year label above a three-page pager whose middle page is always currentYear, so the user
 * can step between years by swiping or with the prev/next buttons. The nested adapter builds one
 * page per year from baseYear. When a scroll settles on a side page, the page-change callback
 * moves currentYear by one, rebuilds the adapter around it and jumps back to the middle page
 * without animation. The buttons only start the animated scroll, so both paths change the year in
 * that one idle callback. The view model's loading flow switches swiping on and off.
 */
package app.period2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BaseBindingFragment
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.mine.vm.PeriodHistoryViewModel
import app.click.ClickHelper
import com.prirazo.john.databinding.FragmentDurYearBinding
import com.soleman.boylove.R
import java.time.LocalDate

class DurYearFragment : BaseBindingFragment<FragmentDurYearBinding>() {
    private val viewModel: PeriodHistoryViewModel by activityViewModels()

    /**
     * Read once when the fragment instance is created, so the upper limit does not move while the
     * fragment stays alive.
     */
    private val maxYear = LocalDate.now().year
    private val minYear = 2023
    private var currentYear = maxYear

    /**
     * Mirrors the pager's selected position: 1 is the middle (current year), 0 the year before and
     * 2 the year after.
     */
    private var currentPage = 1
    private lateinit var pagerAdapter: YearPagerAdapter

    /**
     * Set while the year update and snap-back run, so that shiftYear and a re-entrant idle
     * callback do nothing in the meantime.
     */
    private var isAnimating = false

    override fun setupViews() {
        binding.yearText.text = "$currentYear"

        pagerAdapter = YearPagerAdapter(this).also {
            it.baseYear = currentYear
        }

        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        // Start on the middle page so a neighbour exists on both sides and a swipe either way is
        // possible.
        binding.viewPager.setCurrentItem(1, false)

        binding.yearArrows.canScrollLeft = currentYear < maxYear
        binding.yearArrows.canScrollRight = currentYear > minYear

        launchSafety(lifecycleScope) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingFlow.collect {
                    binding.viewPager.isUserInputEnabled = it
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state != ViewPager2.SCROLL_STATE_IDLE) return
                // Settling back on the middle page means the year did not change, so there is
                // nothing to do.
                if (isAnimating || currentPage == 1) return

                isAnimating = true
                // Example: settling on page 2 gives currentYear + 1, and page 0 gives currentYear
                // - 1.
                val newYear = currentYear + (currentPage - 1)
                if (newYear > maxYear || newYear < minYear) {
                    // A year outside minYear..maxYear is refused by snapping back to the middle
                    // without animation, so currentYear and baseYear keep their values.
                    binding.viewPager.setCurrentItem(1, false)
                    isAnimating = false
                    if (newYear > maxYear) ToastUtil.showText(getString(R.string.disable_next_year))
                    return
                }

                currentYear = newYear
                binding.yearText.text = "$currentYear"
                pagerAdapter.baseYear = currentYear
                // Item IDs are years, so after baseYear moves, the adapter keeps pages whose year
                // is still in the window and creates pages for the new years.
                pagerAdapter.notifyDataSetChanged()
                binding.viewPager.setCurrentItem(1, false)
                isAnimating = false
            }
            // Fires as soon as a page is chosen, before the idle callback, so the arrows are
            // updated from the year that is still current.
            override fun onPageSelected(position: Int) {
                currentPage = position
                binding.yearArrows.canScrollLeft = currentYear < maxYear
                binding.yearArrows.canScrollRight = currentYear > minYear
            }
        })

        binding.prevButton.setOnClickListener(ClickHelper.ClickListener {
            shiftYear(-1)
        })

        binding.nextButton.setOnClickListener(ClickHelper.ClickListener {
            shiftYear(1)
        })
    }

    private fun shiftYear(r: Int) {
        if (isAnimating) {
            return
        }
        val newYear = currentYear + r
        if (newYear > maxYear) {
            ToastUtil.showText(getString(R.string.disable_next_year))
            return
        }
        if (newYear < minYear) {
            return
        }

        // 先滑到相邻页，停下后再更新年份
        val delta = r.coerceIn(-1..1)
        // coerceIn keeps the target within 0..2 even if r is larger than one, so the pager always
        // moves to an adjacent page.
        binding.viewPager.setCurrentItem(1 + delta, true)
    }

    /**
     * Always three pages, positions 0..2, holding baseYear - 1, baseYear and baseYear + 1. Each
     * page gets its year through the "arg_year" argument.
     */
    class YearPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var baseYear = 0

        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            val year = baseYear + (position - 1)
            val f = CycleYearPageFragment()
            f.arguments = bundleOf("arg_year" to year)
            return f
        }

        override fun getItemId(position: Int): Long {
            // Using the year itself as the stable ID ties a page fragment to its year rather than
            // to its position.
            return baseYear.toLong() + (position - 1)
        }

        override fun containsItem(itemId: Long): Boolean {
            // Matches exactly the three IDs that getItemId can return for the current baseYear.
            return itemId == baseYear.toLong() - 1
                    || itemId == baseYear.toLong()
                    || itemId == baseYear.toLong() + 1
        }
    }
}
