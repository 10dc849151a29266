/*
 * Reports the hour and minute picker values when the time popup closes. onDismiss reads both
 * pickers at that moment and passes them to the callback as strings, hour first.
 */
package app.velvelin

import android.widget.PopupWindow
import com.prirazo.john.databinding.PopMealTimeBinding

/**
 * 时间选择 PopupWindow 的关闭监听器。
 *
 * PopupWindow 关闭时，把两个选择器的当前数值转成字符串，通过 [callback] 回传给调用方。
 */
class MealTimeDismissListener(

    private val callback: (String, String) -> Unit,

    private val binding: PopMealTimeBinding

) : PopupWindow.OnDismissListener {

    override fun onDismiss() {

        val hour = binding.hourPicker.currentNum.toString()

        val minute = binding.minutePicker.currentNum.toString()

        callback.invoke(hour, minute)

    }

}
