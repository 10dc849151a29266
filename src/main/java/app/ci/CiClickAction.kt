/*
 * Click handler whose behaviour depends on type: 0 validates the creation form on the CI activity
 * and submits it, and any other value moves the preview activity to step 4. The target is cast to
 * the activity for its type without a check. Checks run in a fixed order (age, height, required
 * keywords, role overview) and stop at the first failure with a toast and a scroll toward the
 * field; the submit coroutine is launched in the activity's lifecycle scope only when all checks
 * pass.
 */
package app.ci

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import app.image.ToastUtil
import app.util.CoroutineLauncher
import app.mine.dialog.ScrollToPositionRunnable
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.soleman.boylove.R

class CiClickAction(
    private val target: InAppNotifyActivity<*>,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> submitCiRequest(target as CiActivity)
            else -> (target as CRPreviewActivity).openCreateStep(4)
        }
    }

    private fun submitCiRequest(activity: CiActivity) {
        // Hide the soft keyboard before validating the form
        val decorView = activity.window.decorView
        // API 30 and later hide the IME through the insets controller; older versions use
        // InputMethodManager, and runCatching swallows any failure there.
        if (Build.VERSION.SDK_INT >= 30) {
            decorView.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            runCatching {
                val manager = decorView.context.getSystemService("input_method") as? InputMethodManager
                manager?.hideSoftInputFromWindow(decorView.windowToken, 0)
            }
        }
        activity.currentFocus?.clearFocus()

        val binding = activity.binding
        val ageText = binding.etAge.text
        // Age must be 18 to 1000 inclusive, so 17 is rejected and 18 passes.
        if (!ageText.isNullOrEmpty()
            && binding.etAge.text.toString().toInt() >= 18
            && binding.etAge.text.toString().toInt() <= 1000
        ) {
            val heightText = binding.etHeight.text
            // Height is accepted from 10 to 1000 inclusive, so 9 or 1001 leads to the height
            // toast.
            if (!heightText.isNullOrEmpty()
                && binding.etHeight.text.toString().toInt() >= 10
                && binding.etHeight.text.toString().toInt() <= 1000
            ) {
                // The keyword check applies only while the keyword option is selected.
                if (binding.offText.isSelected) {
                    // First required group that has nothing selected yet
                    val missing = activity.createViewModel.pendingImages.firstOrNull { param ->
                        activity.createViewModel.selectedOptions[param.code].isNullOrEmpty()
                    }
                    if (missing != null) {
                        ToastUtil.showText(activity.getString(R.string.keyword_missing, missing.name))
                        val scrollView = binding.scroll
                        val keywordList = binding.rvKeyword
                        keywordList.post(ScrollToPositionRunnable(keywordList, missing.position))
                        // Returning here prevents submission while a required group is still
                        // empty.
                        return
                    }
                }
                // With the role overview option on, fewer than 30 characters blocks submission: 29
                // characters fails and 30 passes.
                if (binding.onText.isSelected
                    && binding.etPure.text.toString().length < 30
                ) {
                    ToastUtil.showText(activity.getString(R.string.role_overview_incomplete))
                    binding.scroll.post { binding.scroll.smoothScrollTo(0, binding.pureInputL.top) }
                } else {
                    CoroutineLauncher.launch(activity.lifecycleScope) { activity.SubmitCiCoroutine() }
                }
            } else {
                ToastUtil.showText(activity.getString(R.string.height_out_of_range))
                binding.scroll.smoothScrollTo(0, 0)
            }
        } else {
            ToastUtil.showText(activity.getString(R.string.age_out_of_range))
            binding.scroll.smoothScrollTo(0, 0)
        }
    }
}
