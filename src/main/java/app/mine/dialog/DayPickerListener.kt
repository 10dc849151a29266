/*
 * On confirm, fits the day picker's range to the chosen year and month, then sends the picker
 * values to the callback as a zero-padded year-month-day string.
 */
package app.mine.dialog

import com.prirazo.john.base.widget.picker2.BasePicker
import com.prirazo.john.databinding.PopBirthBinding
import java.util.Calendar

class DayPickerListener(
    private val binding: PopBirthBinding, private val onDateSelected: BirthdaySetter
) : BasePicker.OnConfirmListener {
    override fun onConfirm() {
        // 读取当前选中的年、月、日
        val year = binding.yearPicker.currentNum
        val month = binding.monthPicker.currentNum
        val day = binding.dayPicker.currentNum

        // 根据年份和月份计算当月的天数
        val dynamicDayEnd = Calendar.getInstance().run {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1) // 注意 Calendar 中的月份从 0 开始
            // Example: month 4 becomes Calendar month 3, whose actual maximum is 30.
            getActualMaximum(Calendar.DAY_OF_MONTH) // 获取当前月份的实际最大天数
        }

        // 当前日超出新的天数范围时重置
        val newDay = if (day > dynamicDayEnd) 0 else day
        binding.dayPicker.run { // 天选择器的范围: 1-28, 1-29, 1-30 或 1-31
            numStart = 1
            numEnd = dynamicDayEnd
            selectedNum = newDay
            populate()
            scrollToPosition(selectedNum - numStart, false)
        }

        // 返回用户选择的生日 yyyy-mm-dd 格式
        val formattedDate = "%04d-%02d-%02d".format(
            binding.yearPicker.currentNum,
            binding.monthPicker.currentNum,
            binding.dayPicker.currentNum
        )
        // 调用回调函数
        onDateSelected(formattedDate)
    }
}
