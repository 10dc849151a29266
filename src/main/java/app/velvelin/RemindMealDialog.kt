/*
 * Lets the user edit three daily meal reminder times in a dialog that shares NoticeViewModel with
 * its activity. On open, each saved 24-hour time from the view model's config is split into a
 * 12-hour text and an AM/PM toggle pair. When a time is missing or does not parse, its row shows
 * 00:00 with AM selected. Tapping a time opens a popup with hour and minute pickers, and their
 * values are written back when the popup is dismissed. Saving joins each text with its AM/PM
 * choice, converts it back to 24-hour form and passes all three times to updateMealConfig, closing
 * the dialog only on success.
 */
package app.velvelin

import eightbitlab.com.blurview.RenderScriptBlur
import eightbitlab.com.blurview.RenderEffectBlur
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.base.ui.BaseBindingDialogFragment
import com.prirazo.john.databinding.DialogRemindMealBinding
import com.prirazo.john.databinding.PopMealTimeBinding
import com.bravonor.shape.widget.ShapeTextView
import app.click.click
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RemindMealDialog : BaseBindingDialogFragment<DialogRemindMealBinding>() {

    /**
     * Scoped to the host activity, so config and updateMealConfig belong to the same instance the
     * activity itself holds.
     */
    private val viewModel by activityViewModels<NoticeViewModel>()

    override fun initViews() {
        binding.close.click {
            dismissAllowingStateLoss()
        }
        // 初始化已保存的时间
        viewModel.config?.morningMealTime?.let { time ->
            bindSavedTime(
                time,
                binding.morningTime,
                binding.morningAm, binding.morningPm
            )
        } ?: showDefaultTime(
            binding.morningTime,
            binding.morningAm, binding.morningPm
        )

        viewModel.config?.noonMealTime?.let { time ->
            bindSavedTime(
                time,
                binding.noonTime,
                binding.noonAm, binding.noonPm
            )
        } ?: showDefaultTime(
            binding.noonTime,
            binding.noonAm, binding.noonPm
        )

        viewModel.config?.eveningMealTime?.let { time ->
            bindSavedTime(
                time,
                binding.eveningTime,
                binding.eveningAm, binding.eveningPm
            )
        } ?: showDefaultTime(binding.eveningTime, binding.eveningAm, binding.eveningPm)

        // 设置AM/PM切换监听
        binding.morningAm.click {
            // Save reads only the AM view's isSelected, so this pair's selection alone decides
            // whether a time is stored as morning or afternoon.
            updateAmPmSelection(
                binding.morningAm,
                binding.morningPm,
                true
            )
        }
        binding.morningPm.click {
            updateAmPmSelection(
                binding.morningAm,
                binding.morningPm,
                false
            )
        }
        binding.noonAm.click {
            updateAmPmSelection(
                binding.noonAm,
                binding.noonPm,
                true
            )
        }
        binding.noonPm.click {
            updateAmPmSelection(
                binding.noonAm,
                binding.noonPm,
                false
            )
        }
        binding.eveningAm.click {
            updateAmPmSelection(
                binding.eveningAm,
                binding.eveningPm,
                true
            )
        }
        binding.eveningPm.click {
            updateAmPmSelection(
                binding.eveningAm,
                binding.eveningPm,
                false
            )
        }
        //! 第一餐时间点击
        binding.morningTime.click { view ->
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            // The shown text is parsed as 24-hour, then Calendar.HOUR folds it into the 0–11
            // range, whose 0 is the wheel's 12: shown 07:30 gives hour 7 and minute 30.
            val dt = sdf.parse(binding.morningTime.text.toString())
            val calendar = Calendar.getInstance().apply {
                time = dt
            }
            val hour = calendar.hour12()
            val minute = calendar[Calendar.MINUTE]
            // The picked values come back as strings and are zero-padded to two digits before being joined
            // with a colon into the time text; the AM/PM toggle is left as it was.
            showTimePickerPopup(
                context = requireActivity(),
                anchor = view,
                hour = hour.toString().padStart(2, '0'),
                minute = minute.toString().padStart(2, '0'),
                onTimeSet = { h, m ->
                    binding.morningTime.text = h.padStart(2, '0') + ":" + m.padStart(2, '0')
                },
            )
        }
        // Same flow as the first meal, applied to the noon time text.
        binding.noonTime.click { view ->
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val dt = sdf.parse(binding.noonTime.text.toString())
            val calendar = Calendar.getInstance().apply {
                time = dt
            }
            val hour = calendar.hour12()
            val minute = calendar[Calendar.MINUTE]
            showTimePickerPopup(
                context = requireActivity(),
                anchor = view,
                hour = hour.toString().padStart(2, '0'),
                minute = minute.toString().padStart(2, '0'),
                onTimeSet = { h, m ->
                    binding.noonTime.text = h.padStart(2, '0') + ":" + m.padStart(2, '0')
                },
            )
        }
        // Same flow as the first meal, applied to the evening time text.
        binding.eveningTime.click { view ->
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val dt = sdf.parse(binding.eveningTime.text.toString())
            val calendar = Calendar.getInstance().apply {
                time = dt
            }
            val hour = calendar.hour12()
            val minute = calendar[Calendar.MINUTE]
            showTimePickerPopup(
                context = requireActivity(),
                anchor = view,
                hour = hour.toString().padStart(2, '0'),
                minute = minute.toString().padStart(2, '0'),
                onTimeSet = { h, m ->
                    binding.eveningTime.text = h.padStart(2, '0') + ":" + m.padStart(2, '0')
                }, )
        }
        //! 保存按钮
        binding.save.click {
            // 获取编辑后的时间并转换为24小时制
            val time1 = binding.morningTime.text.toString() + " " + if (binding.morningAm.isSelected) "AM" else "PM"
            val time2 = binding.noonTime.text.toString() + " " + if (binding.noonAm.isSelected) "AM" else "PM"
            val time3 = binding.eveningTime.text.toString() + " " + if (binding.eveningAm.isSelected) "AM" else "PM"
            // 转换为24小时制
            val format12 = SimpleDateFormat("hh:mm a", Locale.US)
            val format24 = SimpleDateFormat("HH:mm", Locale.US)
            // Locale.US makes the appended AM/PM literals match the 'a' field on any device
            // locale; e.g. 07:30 PM becomes 19:30 and 12:15 AM becomes 00:15.
            val date1 = format12.parse(time1)
            // A null parse result falls back to the current time of day.
            val time1_24 = format24.format(date1 ?: Date())
            val date2 = format12.parse(time2)
            val time2_24 = format24.format(date2 ?: Date())
            val date3 = format12.parse(time3)
            val time3_24 = format24.format(date3 ?: Date())
            // The enabled flag is passed through unchanged and is true only when config exists and
            // its value is 1; the dialog closes only from onSuccess.
            viewModel.updateMealConfig(
                viewModel.config?.velveLinEnabled == 1,
                time1_24,
                time2_24,
                time3_24, onNext = {
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    // 显示时间选择Popup
    private fun showTimePickerPopup(
        context: FragmentActivity,
        anchor: View,
        hour: String,
        minute: String,
        onTimeSet: (String, String) -> Unit,
    ) {
        // Hides the soft keyboard before the popup shows. API 30 and later use the window insets
        // controller, while older versions use InputMethodManager with the decor view's window
        // token, and any exception from that path is swallowed.
        val decorView = context.window.decorView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.windowInsetsController?.hide(
                WindowInsets.Type.ime()
            )
        } else {
            runCatching {
                val imm = decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(decorView.windowToken, 0)
            }
        }
        // 加载Popup布局
        val inflater = layoutInflater
        // A throwaway parent lets the popup root's XML layout params resolve without attaching the
        // view anywhere.
        val rootView = FrameLayout(requireContext())
        val popupBinding = PopMealTimeBinding.inflate(inflater,rootView,false)

        // 创建PopupWindow 
        val popup = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // 初始化时间选择器
        val hourPicker = popupBinding.hourPicker
        val minutePicker = popupBinding.minutePicker
        // 设置初始时间
        hourPicker.selectedNum = hour.toIntOrNull() ?: 0
        // The minute range is set from 0 to 60 and rebuilt with populate. The picker is then
        // positioned at currentNum - numStart, which equals the minute because the range starts at
        // 0, so minute 30 selects item 30.
        minutePicker.apply {
            numStart = 0
            numEnd = 60
            populate()
            // 设置选中项
            setSelectedItemPosition((minute.toIntOrNull() ?: 0) - numStart)
            // 设置选中的分钟
            selectedNum = minute.toIntOrNull() ?: 0
        }
        // 应用高斯模糊
        popupBinding.blurView.setupWith(
            popupBinding.container,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else RenderScriptBlur(requireContext())
        ).setBlurRadius(25f).setBlurEnabled(true)
        // 设置Popup消失监听
        popup.setOnDismissListener {
            // 获取选中的时间值
            val selectedHour = hourPicker.currentNum.toString()
            // Runs whenever the popup is dismissed, by any means, so whatever the pickers show at
            // that moment is always committed to the time text.
            val selectedMinute = minutePicker.currentNum.toString()
            // 回调更新界面
            onTimeSet(selectedHour, selectedMinute)
        }
        // 显示Popup
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        // 计算偏移量，调整Popup位置
        val xOffset = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()  // 向右偏移10dp
        // Lifts the popup by the anchor's height plus 160dp and 22dp; at density 2.0 with a 40px
        // anchor this gives -40 - 320 - 44 = -404px.
        val yOffset = (-anchor.height) -
            (160 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() -
            (22 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()  // 垂直向上偏移
        popup.showAsDropDown(
            anchor, xOffset, yOffset, Gravity.CENTER
        )
    }

    // 更新AM/PM选择状态
    private fun updateAmPmSelection(
        amTv: ShapeTextView,
        pmTv: ShapeTextView,
        isAm: Boolean,
    ) {
        // The two flags are always opposite, so exactly one side of a pair is selected.
        amTv.isSelected = isAm
        pmTv.isSelected = !isAm
    }

    // 绑定已保存的时间
    private fun bindSavedTime(
        time24: String,
        timeTv: ShapeTextView,
        amTv: ShapeTextView,
        pmTv: ShapeTextView,
    ) {
        // Any failure inside resets the row to the 00:00 AM default, such as a time24 that does
        // not parse as HH:mm.
        runCatching {
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            val date = sdf.parse(time24)
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Splits the 24-hour value into 12-hour parts: 13:05 gives hour 1, minute 5 and PM,
            // 09:00 gives hour 9 and AM, and 12:00 gives hour 12 and PM.
            val hour12 = calendar.hour12()
            val minute = calendar[Calendar.MINUTE]
            timeTv.text = hour12.toString().padStart(2, '0') + ":" + minute.toString().padStart(2, '0')

            val isAmTime = calendar[Calendar.AM_PM] == Calendar.AM
            updateAmPmSelection(amTv, pmTv, isAmTime)
        }.onFailure {
            // 保持默认显示
            showDefaultTime(timeTv, amTv, pmTv)
        }
    }

    // 显示默认时间
    private fun showDefaultTime(timeTv: ShapeTextView, amTv: ShapeTextView, pmTv: ShapeTextView) {
        // Shown with AM selected, which save turns into 00:00.
        timeTv.text = "00:00"
        updateAmPmSelection(amTv, pmTv, true)
    }
}

/** The hour on a 12-hour clock, 1 to 12: Calendar.HOUR's 0 (noon, midnight) is the wheel's 12. */
private fun Calendar.hour12(): Int = this[Calendar.HOUR].takeIf { it > 0 } ?: 12
