/*
 * Finishes a submit for CrFragment5 by validating and saving through the view model, dismissing
 * the submit dialog, and then acting on the result pair. On failure, a connection-error toast
 * appears only when the second flag is set. On success, SmartProDialog is shown to users who are
 * in no role group and whose hasShowCrSmartPro flag is false. Otherwise the list opens once the
 * fragment is resumed.
 */
package app.createrole

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.base.ui.BaseBindingDialogFragment
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.dialog.SmartProDialog
import com.soleman.boylove.R
import kotlinx.coroutines.launch

internal class NextActionCoroutine(
  private val fragment: CrFragment5,
  private val dialog: SubmitDialogFragment
) {
  suspend fun invokeSuspend() {
    val result = fragment.viewModel.validateAndSave()

    // Allowing state loss avoids an exception if the fragment state was already saved while the
    // save was running.
    dialog.dismissAllowingStateLoss()

    if (!result.first) {
      if (result.second) {
        ToastUtil.showText(fragment.getString(R.string.connection_error))
      }
    } else {
      val hasShown = AppPrefs.kvStore.get("hasShowCrSmartPro", false)
      if (!hasShown && !UserUtil.isAnyRoleGroup()) {
        val smartDialog = SmartProDialog().apply {
          dismissListener = DialogDismissListener(fragment)
        }
        smartDialog.show(fragment.parentFragmentManager)
        fragment.submitting = false
      } else {
        fragment.whenResumed {
          ResumeCoroutine(fragment).invokeSuspend()
        }
      }
    }

    fragment.submitting = false
  }

  class DialogDismissListener(private val fragment: CrFragment5) :
    BaseBindingDialogFragment.OnDismissCallback {
    override fun onDismissed() {
      fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.whenResumed {
          fragment.openCrList()
        }
      }
    }
  }

  class ResumeCoroutine(private val fragment: CrFragment5) {
    suspend fun invokeSuspend() {
      fragment.openCrList()
    }
  }
}
