/*
 * Lets the user pick a cycle length from 15 to 60 days, starting from the "day" argument or 28.
 * Confirm passes the picked value to onSelected and dismisses, while cancel dismisses without
 * calling it. The default callback does nothing.
 */
package app.mine.dialog

import android.widget.TextView
import app.base.ui.BaseBindingDialog
import app.click.ViewClick
import com.prirazo.john.databinding.DialogPeriodDurationBinding
import com.soleman.boylove.R

class CycleLengthDialog : BaseBindingDialog<DialogPeriodDurationBinding>() {

    var onSelected: (Int) -> Unit = CycleLengthDefault

    override fun setupViews() {
        binding.root.findViewById<TextView>(R.id.tvTitle).setText(R.string.period_cycle_length_days)
        binding.btnCancel.setOnClickListener(ViewClick.Listener {
            dismissAllowingStateLoss()
        })
        val dayPicker = binding.dayPicker
        // When arguments exist but lack "day", getInt returns 0, so 28 applies only when arguments
        // are null.
        val day = arguments?.getInt("day") ?: 28
        dayPicker.numStart = 15
        dayPicker.numEnd = 60
        dayPicker.selectedNum = day
        dayPicker.populate()
        // The item position is zero-based from numStart, so 28 days selects item 13.
        dayPicker.setSelectedItemPosition(dayPicker.selectedNum - dayPicker.numStart)
        binding.btnConfirm.setOnClickListener(ViewClick.Listener {
            onSelected(binding.dayPicker.currentNum)
            dismissAllowingStateLoss()
        })
    }

    object CycleLengthDefault : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }
}
