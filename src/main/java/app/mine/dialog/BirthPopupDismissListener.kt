/*
 * When the birthday popup closes, reads the three pickers and formats them as a zero-padded date
 * such as 1990-03-07. It writes that date to the dialog's text view and birthday field.
 */
package app.mine.dialog

import android.widget.PopupWindow
import com.prirazo.john.databinding.PopBirthBinding

internal class BirthPopupDismissListener(
    private val popupBinding: PopBirthBinding, private val dialog: EditInfoDialog
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val year = popupBinding.yearPicker.currentNum
        val month = popupBinding.monthPicker.currentNum
        val day = popupBinding.dayPicker.currentNum
        val date = String.format(
            "%04d-%02d-%02d",
            year,
            month,
            day
        )
        dialog.binding.tvBirthday.setText(date)
        dialog.birthday = date
    }
}
