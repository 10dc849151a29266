/*
 * Records a picked category's index and title on the activity, then refilters the viewModel by
 * that index.
 */
package app.mine

import com.prirazo.john.ui.mine.GemHisActivity

class GemHistoryNameListener (
    private val activity: GemHisActivity
) : (Int, String) -> Unit {
    override fun invoke(index: Int, title: String) {
        activity.selectedPosition = index
        activity.binding.tvCategory.text = title
        activity.viewModel.updateFilter(
            type = activity.selectedPosition
        )
    }
}
