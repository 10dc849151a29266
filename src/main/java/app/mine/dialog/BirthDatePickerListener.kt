/*
 * When a pick finishes, builds a yyyy-MM-dd string from the three number pickers and passes it to
 * the supplied callback.
 */
package app.mine.dialog

import com.prirazo.john.base.widget.picker2.BasePicker
import com.prirazo.john.databinding.PopBirthBinding

class BirthDatePickerListener(val binding: PopBirthBinding, val onDateSelected: (String) -> Unit) :
    BasePicker.PickListener {
    override fun onPicked() {
        // Zero padding keeps each part at a fixed width, so year 987, month 3 and day 7 become
        // 0987-03-07.
        val formattedYear = "%04d".format(binding.yearPicker.currentNum)
        val formattedMonth = "%02d".format(binding.monthPicker.currentNum)
        val formattedDay = "%02d".format(binding.dayPicker.currentNum)
        val birthDate = "${formattedYear}-${formattedMonth}-${formattedDay}"
        onDateSelected.invoke(birthDate)
    }
}
