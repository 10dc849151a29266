/*
 * Takes an 8-character referral code and copies what is typed in field d into e, selecting button
 * c while the text is shorter than 8 characters. When a "code" argument is given, it is shown
 * read-only and the button only closes the dialog. Otherwise a runnable is posted to d, and
 * tapping the button checks the length before CodeTaskSubmit runs on the view lifecycle scope.
 */
package app.mine.dialog

import android.content.Context
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.image.ToastUtil
import app.mine.TaskRewardStopLoading
import app.coroutine.launchSafety
import app.click.click
import com.prirazo.john.databinding.DialogCodeTaskBinding
import com.soleman.boylove.R

class ReferralCodeDialog : BaseBindingDialogFragment<DialogCodeTaskBinding>() {
    /**
     * Read lazily from the arguments; a missing value becomes empty, which means no preset code.
     */
    private val initialCode by lazy {
        arguments?.getString("code").orEmpty()
    }

    var referralRepo: TaskRewardStopLoading? = null

    override fun initViews() {
        binding.b.click { dismissAllowingStateLoss() }

        binding.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // For example, typing "ABCD" copies it to e and selects c because 4 < 8; at 8
                // characters c is deselected.
                binding.e.setText(s?.toString().orEmpty())
                binding.c.isSelected = ((s?.toString()?.length ?: 0) < 8)
            }
        })

        binding.d.onFocusChangeListener = CodeTaskFocusListener(this)

        if (initialCode.isNotEmpty()) {
            // Any exception here is swallowed, so the updates after the failing one are not
            // applied.
            runCatching {
                binding.e.setText(initialCode)
                binding.e.setTextColor(Color.parseColor("#7D7D7D"))
                binding.e.isEnabled = false
                binding.d.isSelected = false
                binding.c.isSelected = true
            }
        } else {
            // An empty code field takes the focus and opens the keyboard once laid out.
            binding.d.post {
                binding.d.requestFocus()
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(binding.d, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        binding.c.click {
            // With a preset code nothing is submitted.
            if (initialCode.isNotEmpty()) {
                dismissAllowingStateLoss()
                return@click
            }

            // The text is trimmed first, so spaces around the code do not count toward the
            // required 8 characters.
            val code = binding.e.getText().toString().trim()
            if (code.length != 8) {
                ToastUtil.showText(getString(R.string.referral_code_length_invalid))
                return@click
            }

            // Tied to the view lifecycle, so the submission is cancelled if the dialog's view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launchSafety {
                codeTaskSubmit(code, this@ReferralCodeDialog)
            }
        }
    }
}
