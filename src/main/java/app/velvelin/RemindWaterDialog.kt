/*
 * Bottom-sheet editor for the daily hydration target, kept within 1500 to 2000. The field starts
 * at the stored target, or at the minimum when there is no config. The plus and minus buttons step
 * by 10 and clamp to the bounds, and losing focus snaps typed values back into range. A save is
 * accepted only inside the bounds. It then launches HydrationConfigUpdate on the activity-scoped
 * NoticeViewModel's scope, with a DismissCallback that closes this dialog when invoked.
 */
package app.velvelin

import android.content.res.Resources
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseBindingDialogFragment
import app.image.ToastUtil
import app.click.singleClick
import app.util.CoroutineLauncher
import com.prirazo.john.databinding.DialogRemindWaterBinding
import com.soleman.boylove.R

class RemindWaterDialog : BaseBindingDialogFragment<DialogRemindWaterBinding>() {
    /**
     * Shared with the host activity, so config is whatever the activity loaded and the save runs
     * in its scope.
     */
    private val viewModel: NoticeViewModel by activityViewModels()
    private val minWater = 1500
    private val maxWater = 2000

    class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    override fun initViews() {
        binding.d.singleClick {
            dismissAllowingStateLoss()
        }
        val rates = (((viewModel.config?.hydrationTarget ?: minWater) - minWater).toFloat() / (maxWater - minWater).toFloat() * 100).coerceIn(
            0f,
            100f
        )
        binding.b.setText((viewModel.config?.hydrationTarget ?: minWater).toString())
        binding.c.singleClick {
            val number = binding.b.text.toString().toIntOrNull()
            // Steps up only below the maximum. For example, 1995 becomes 2005 and is clamped to
            // 2000, while 2000 or unparsable text shows the error toast.
            if (number != null && number < maxWater) {
                val i = number + 10
                val result = if (i > maxWater) {
                    maxWater
                } else i
                binding.b.setText(result.toString())
                binding.b.setSelection(result.toString().length)
            } else {
                ToastUtil.showText(getString(R.string.water_error))
            }
        }
        binding.e.singleClick {
            val number = binding.b.text.toString().toIntOrNull()
            // Mirror of the increment: 1505 drops to 1495 and is clamped to 1500, while 1500 or
            // unparsable text shows the toast.
            if (number != null && number > minWater) {
                val i = number - 10
                val result = if (i < minWater) {
                    minWater
                } else i
                binding.b.setText(result.toString())
                binding.b.setSelection(result.toString().length)
            } else {
                ToastUtil.showText(getString(R.string.water_error))
            }
        }
        // The first character is covered by the icon span below, which leaves one space between
        // the icon and the text.
        var ss = SpannableString("  Adults should drink 1,500\u20132,000 ml of water daily. Remember to stay hydrated.")
        val drawable = context?.getDrawable(R.drawable.water_tip)
        if (drawable != null) {
            // Sizes the icon to 18dp from the system density, rounded to the nearest pixel; at
            // density 3.0 that gives 18*3+0.5 = 54.5, so 54 px square.
            drawable.setBounds(
                0, 0,
                (Resources.getSystem().displayMetrics.density * 18 + 0.5f).toInt(),
                (18 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            )
            ss.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.g.text = ss

        binding.b.addTextChangedListener(EmptyTextWatcher())
        binding.b.setOnFocusChangeListener { v, hasFocus ->
            val intValue = binding.b.text.toString().toIntOrNull() ?: return@setOnFocusChangeListener
            if (!hasFocus && !binding.b.text.isNullOrEmpty()) {
                if (intValue < minWater) {
                    minWater.toString().apply {
                        binding.b.setText(this)
                        binding.b.setSelection(this.length)
                    }
                } else if (intValue > maxWater) {
                    maxWater.toString().apply {
                        binding.b.setText(this)
                        binding.b.setSelection(this.length)
                    }
                }
            }
        }
        binding.f.singleClick {
            val inputValue = binding.b.text.toString().toIntOrNull()
            if (inputValue != null && inputValue >= minWater && inputValue <= maxWater) {
                CoroutineLauncher.launch(viewModel.viewModelScope) {
                    // The enabled flag passes through unchanged: it is true only when
                    // hydrationEnabled equals 1, and a missing config counts as disabled.
                    HydrationConfigUpdate(
                        viewModel.config?.hydrationEnabled == 1,
                        binding.b.text.toString().toIntOrNull() ?: 1500,
                        DismissCallback(this@RemindWaterDialog),
                        viewModel
                    ).update()
                }
            } else {
                ToastUtil.showText(getString(R.string.water_error))
            }
        }
    }


    override fun isBottomSheet() = true

}
