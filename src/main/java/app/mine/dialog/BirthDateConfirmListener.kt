/*
 * On confirm, turns the three picker values into a zero-padded year-month-day string and passes it
 * to the callback. For example, month 3 and day 7 come out as 03 and 07.
 */
package app.mine.dialog

import com.prirazo.john.base.widget.picker2.BasePicker
import com.prirazo.john.databinding.PopBirthBinding

class BirthDateConfirmListener(
    private val binding: PopBirthBinding,
    private val onDateSelected: BirthdaySetter
) : BasePicker.OnConfirmListener {
    override fun onConfirm() {
        val (year, month, day) = Triple(
            binding.yearPicker.currentNum,
            binding.monthPicker.currentNum,
            binding.dayPicker.currentNum
        )

        // 返回用户选择的生日 yyyy-mm-dd 格式
        val formattedDate = "%04d-%02d-%02d".format(year, month, day)
        // 调用回调函数
        onDateSelected(formattedDate)
    }
}
