/*
 * Opens a GemTimeDialog preset to the activity's current year and month. When a new pair is
 * picked, it stores the pair on the activity, shows it as year-month text and passes it to the
 * viewModel's filter.
 */
package app.mine

import android.view.View
import androidx.core.os.bundleOf
import app.mine.dialog.GemTimeDialog
import com.prirazo.john.ui.mine.GemHisActivity

class GemHistoryDateClickListener(
    private val activity: GemHisActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = GemTimeDialog()

        dialog.arguments = bundleOf(
            "year" to activity.year,
            "month" to activity.month
        )

        // The month is zero-padded to two digits, so 3 shows as 03.
        dialog.onDaySelected = { selectedYear, selectedMonth ->
            activity.year = selectedYear
            activity.month = selectedMonth
            activity.binding.tvDate.text = String.format(
                "%d-%02d",
                activity.year,
                activity.month
            )
            activity.viewModel.updateFilter(
                year = activity.year,
                month = activity.month
            )
        }
        dialog.show(activity.supportFragmentManager)
    }
}
