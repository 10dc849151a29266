/*
 * Handles a callback value by kind. Kind 0 treats it as a Dialog and makes the
 * CreateRoleTwoFragment show its create-role dialog and run smartCreate. Other kinds treat it as a
 * Throwable and show a check-in failure toast from the DailyDialog.
 */
package app.createrole

import android.app.Dialog
import androidx.fragment.app.Fragment
import app.image.ToastUtil
import com.soleman.boylove.R
import app.mine.dialog.DailyDialog

internal class FragmentCallback(
  private val fragment: Fragment,
  private val kind: Int
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    when (kind) {
      0 -> {
        val dialog = p1 as Dialog
        val owner = fragment as CreateRoleTwoFragment
        CreateRoleTwoFragment.showCreateRoleDialog(owner)
        owner.viewModel.smartCreate()
      }

      else -> {
        val throwable = p1 as Throwable
        val dialog = fragment as DailyDialog
        ToastUtil.showText(dialog.getString(R.string.check_in_failed_retry))
      }
    }
  }
}
