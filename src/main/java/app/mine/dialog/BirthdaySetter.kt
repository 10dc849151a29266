/*
 * Callback that sets the given string as c's text and stores it as the dialog's birthday.
 */
package app.mine.dialog

class BirthdaySetter(private val dialog: EditInfoDialog) : (String) -> Unit {
    override fun invoke(birthday: String) {
        dialog.binding.tvBirth.setText(birthday)
        dialog.birthday = birthday
    }
}
