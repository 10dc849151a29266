/*
 * Lets the user pick a period duration from 3 to 15 days, starting from the "day" argument or 6.
 * Confirm passes the picked value to onSelected and dismisses, while cancel dismisses without
 * calling it. The default callback does nothing.
 */
package app.mine.dialog

import android.widget.TextView
import app.base.ui.BaseBindingDialog
import app.click.ViewClick
import com.prirazo.john.databinding.DialogPeriodDurationBinding
import com.soleman.boylove.R

class PeriodDurationDialog : BaseBindingDialog<DialogPeriodDurationBinding>() {

    var onSelected: (Int) -> Unit = PeriodDurationDefault

    override fun setupViews() {
        binding.root.findViewById<TextView>(R.id.tvTitle).setText(R.string.period_length_days)
        binding.btnCancel.setOnClickListener(ViewClick.Listener {
            dismissAllowingStateLoss()
        })
        val dayPicker = binding.dayPicker
        // When arguments exist but lack "day", getInt returns 0, so 6 applies only when arguments
        // are null.
        val day = arguments?.getInt("day") ?: 6
        dayPicker.numStart = 3
        dayPicker.numEnd = 15
        dayPicker.selectedNum = day
        dayPicker.populate()
        // The item position is zero-based from numStart, so 6 days selects item 3.
        dayPicker.setSelectedItemPosition(dayPicker.selectedNum - dayPicker.numStart)
        binding.btnConfirm.setOnClickListener(ViewClick.Listener {
            onSelected(binding.dayPicker.currentNum)
            dismissAllowingStateLoss()
        })
    }

    object PeriodDurationDefault : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }
}
