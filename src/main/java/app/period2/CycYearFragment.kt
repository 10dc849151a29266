/*
 * Pages through years with a three-page ViewPager2 whose pages 0, 1 and 2 show baseYear-1,
 * baseYear and baseYear+1. When a swipe settles on a side page, selectedYear moves by one, the
 * adapter is rebased and the pager jumps back to the middle page without animation. This lets
 * paging go on endlessly while only three fragments exist. The buttons only animate to a side
 * page, and the same scroll callback then makes the year change.
 */
package app.period2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BaseBindingFragment
import app.click.ClickListenerWrapper
import app.image.ToastUtil
import com.prirazo.john.databinding.FragmentCycYearBinding
import com.soleman.boylove.R

class CycYearFragment : BaseBindingFragment<FragmentCycYearBinding>() {
    private lateinit var pagerAdapter: YearPagerAdapter
    private var scrolling: Boolean = false
    private val maxYear = org.threeten.bp.LocalDate.now().year
    private var selectedYear = maxYear

    private val minYear = 2023
    private var pageIndex = 1

    override fun initializeViews() {
        binding.year.text = "$selectedYear"
        pagerAdapter = YearPagerAdapter(this).apply {
            baseYear = selectedYear
        }
        binding.viewPager2.offscreenPageLimit = 2
        binding.viewPager2.adapter = pagerAdapter
        // Start on the middle page so that a neighbour exists on both sides.
        binding.viewPager2.setCurrentItem(1, false)
        binding.wrapper.canScrollLeft = selectedYear < maxYear
        binding.wrapper.canScrollRight = selectedYear > minYear
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(position: Int) {
                // For example, if selectedYear is 2024 and the swipe settles on page 2, next is
                // 2025; page 0 gives 2023. The flag keeps the reset to page 1 from triggering this
                // again.
                if (position == ViewPager2.SCROLL_STATE_IDLE && !scrolling && pageIndex != 1) {
                    scrolling = true
                    val next = selectedYear + (pageIndex - 1)
                    if (next <= maxYear) {
                        selectedYear = next
                        binding.year.text = "$selectedYear"
                        pagerAdapter.baseYear = selectedYear
                        // Because item ids are years, this makes FragmentStateAdapter keep
                        // fragments whose year is still in the new window and drop the others.
                        pagerAdapter.notifyDataSetChanged()
                        binding.viewPager2.setCurrentItem(1, false)
                        scrolling = false
                    } else {
                        binding.viewPager2.setCurrentItem(1, false)
                        scrolling = false
                        ToastUtil.showText(getString(R.string.disable_next_year))
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                pageIndex = position
                // selectedYear has not changed yet when this runs, so these flags reflect the year
                // from before the swipe.
                binding.wrapper.canScrollLeft = selectedYear < maxYear
                binding.wrapper.canScrollRight = selectedYear > minYear
            }
        })
        binding.preMonth.setOnClickListener(ClickListenerWrapper {
            shiftYear(-1)
        })
        binding.nextMonth.setOnClickListener(ClickListenerWrapper {
            shiftYear(1)
        })
    }

    companion object {
        /**
         * The step is clamped, so the target page is 0, 1 or 2; for example, a step of -1 animates
         * to page 0. The year itself changes later, in onPageScrollStateChanged.
         */
        fun CycYearFragment.shiftYear(step: Int) {
            if (scrolling) return
            if (selectedYear + step > maxYear) {
                ToastUtil.showText(getString(R.string.disable_next_year))
                return
            }
            if (selectedYear + step < minYear) return
            val target = 1 + step.coerceIn(-1, 1)
            binding.viewPager2.setCurrentItem(target, true)
        }
    }

    class YearPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var baseYear = 0
        override fun getItemCount(): Int = 3
        override fun getItemId(position: Int): Long {
            // The id is the year itself, so a baseYear of 2024 gives ids 2023, 2024 and 2025.
            return (position - 1 + baseYear).toLong()
        }

        /**
         * This must accept the same ids that getItemId produces, so that fragments outside the
         * current three-year window are removed.
         */
        override fun containsItem(itemId: Long) =
            itemId == (baseYear - 1).toLong()
                    || itemId == baseYear.toLong()
                    || itemId == (baseYear + 1).toLong()

        override fun createFragment(position: Int): Fragment {
            val year = position - 1 + baseYear
            return CycleYearFragment().apply {
                arguments = bundleOf("arg_year" to year)
            }
        }
    }

}
