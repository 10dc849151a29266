/*
 * Edits the signed-in user's profile (nickname, gender, birthday and avatar) in a dialog filled
 * from AppPrefs user info. initializeViews copies the stored values into the views, and a
 * preference listener copies them again whenever the "loginer" key changes. Tapping the avatar
 * runs picker → optional storage permission → uCrop → onCropResult, with each step chained through
 * a result launcher. The birthday popup's three wheels share one BirthdaySetter. Saving is handed
 * to UpdateUserInfoCoroutine.
 */
package app.mine.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialog
import app.click.setThrottleClick
import app.helper.AppPrefs
import app.image.ToastUtil
import app.util.CoroutineLauncher
import coil.load
import com.prirazo.john.databinding.DialogEditInfoBinding
import com.prirazo.john.databinding.PopBirthBinding
import com.soleman.boylove.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 编辑个人资料弹窗
 */
class EditInfoDialog : BaseBindingDialog<DialogEditInfoBinding>() {

    /** 当前选择的性别：1=男，2=女，0=保密 */
    var gender = 2

    /** 随机昵称池 */
    var nicknamePool: List<String> = emptyList()

    /** 生日字符串（yyyy-MM-dd） */
    var birthday = ""

    /** 头像本地 Uri（比如从系统选择后裁剪得到的新图） */
    var avatarUri: Uri? = null
    
    // ===== ActivityResult Launchers =====

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ::onPermissionResult
    )

    /**
     * Launchers are created as property initializers so they are registered before the fragment
     * starts, which the Activity Result API requires; a launcher registered later throws.
     */
    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onCropResult
    )

    /**
     * GetContent returns a single content Uri, or null when the user backs out, into
     * onImagePicked.
     */
    val imagePickLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(), ::onImagePicked
    )
    
    // ===== UI 状态相关方法 =====

    /** 更新保存按钮状态：昵称不为空时可点 */
    private fun updateConfirmState() {
        // The button is only styled through isSelected and never disabled, so clicks still arrive
        // when the nickname is blank; the save handler checks again.
        binding.btnSave.isSelected = !binding.etNickname.text.isNullOrBlank()
    }

    /** 选择性别并更新 UI */
    private fun selectGender(type: Int) {
        // Exactly one of the three groups is highlighted for 1, 2 or 0; any other value clears all
        // three.
        gender = type
        // 男
        binding.maleIcon.isSelected = gender == 1
        binding.maleLabel.isSelected = gender == 1
        binding.maleCheck.isSelected = gender == 1
        // 女
        binding.femaleIcon.isSelected = gender == 2
        binding.femaleLabel.isSelected = gender == 2
        binding.femaleCheck.isSelected = gender == 2
        // 保密
        binding.secretIcon.isSelected = gender == 0
        binding.secretLabel.isSelected = gender == 0
        binding.secretCheck.isSelected = gender == 0
    }

    /**
     * 处理 uCrop 裁剪结果
     * @param result Activity 返回结果
     */
    fun onCropResult(result: ActivityResult) {
        // 用户取消裁剪
        if (result.resultCode == Activity.RESULT_CANCELED) {
            return
        }

        // A missing result intent, like a cancel, leaves the avatar and avatarUri unchanged.
        val data = result.data ?: return
        lifecycleScope.launch {
            // Without an output Uri the coroutine ends and the previous avatar stays.
            val uri = data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: return@launch
            avatarUri = uri
            binding.ivAvatar.load(avatarUri.toString()) {
                placeholder(R.drawable.default_avatar)
                error(R.drawable.default_avatar)
            }
        }
    }
    
    // ===== 初始化 =====

    override fun initializeViews() {
        // 开关恢复为默认（关闭）
        binding.btnBirth.isSelected = false

        // 用户信息恢复
        AppPrefs.userInfo?.let {
            // All restoring happens only when user info exists; otherwise gender keeps its default
            // of 2, but no option is highlighted because selectGender is never called.
            birthday = it.birthday
            gender = it.gender
            selectGender(gender)

            //头像恢复
            binding.ivAvatar.load(it.headImg) {
                placeholder(R.drawable.default_avatar)
                error(R.drawable.default_avatar)
            }

            //昵称恢复
            binding.etNickname.setText(AppPrefs.userInfo?.name)

            //生日恢复
            binding.tvBirth.setText(birthday.ifEmpty {
                // An empty birthday shows today's date in yyyy-MM-dd form, while the birthday
                // field itself stays empty.
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            })

            // 生日开关 / 入口：生日非空才当作“已设置”
            val saved = AppPrefs.hasSavedBirth && birthday.isNotEmpty()
            // The stored flag is rewritten as false whenever the birthday is empty, so a stale
            // true cannot survive without a date; for example, flag true with birthday "" becomes
            // false, so the tip shows and the entry stays unselected.
            AppPrefs.getKvStore().put(saved, "hasSaveBirth")
            binding.tvBirth.isSelected = AppPrefs.hasSavedBirth
            binding.btnBirth.isSelected = AppPrefs.hasSavedBirth
            // The tip is visible only while no birthday is saved.
            binding.layoutBirthTip.isGone = AppPrefs.hasSavedBirth

            updateConfirmState()
        }

        // 绑定用户信息变化
        AppPrefs.bindLifecycle(lifecycle) { key ->
            if (key != "loginer") return@bindLifecycle

            // Only changes to the "loginer" key refresh the views, and a null user info is
            // ignored.
            val info = AppPrefs.userInfo ?: return@bindLifecycle
            lifecycle.coroutineScope.launch {
                // Views are changed only after switching to the main dispatcher.
                withContext(Dispatchers.Main) {
                    // 性别 同步
                    gender = info.gender
                    selectGender(gender)

                    // 头像 同步
                    binding.ivAvatar.load(info.headImg) {
                        placeholder(R.drawable.default_avatar)
                        error(R.drawable.default_avatar)
                    }

                    // 昵称 同步
                    binding.etNickname.setText(AppPrefs.userInfo?.name)

                    // 生日同步
                    binding.tvBirth.setText(info.birthday.ifEmpty {
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    })
                    // Here birthday is updated after the text is set, but from the same info, so
                    // they match; the flag check below must run after this assignment.
                    birthday = info.birthday
                    val saved = AppPrefs.hasSavedBirth && birthday.isNotEmpty()
                    AppPrefs.getKvStore().put(saved, "hasSaveBirth")

                    binding.tvBirth.isSelected = AppPrefs.hasSavedBirth
                    binding.btnBirth.isSelected = AppPrefs.hasSavedBirth
                    binding.layoutBirthTip.isGone = AppPrefs.hasSavedBirth

                    updateConfirmState()
                }
            }
        }

        // 底部安全区
        binding.layoutRoot.apply {
            // The root's bottom padding follows the system bar inset; the insets are returned
            // unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                // 底部安全区
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(
                    bottom = systemBars.bottom
                )

                insets
            }
        }

        // 关闭按钮
        binding.ivClose.setThrottleClick {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss would throw
            // after the state has been saved.
            dismissAllowingStateLoss()
        }

        // 加载随机昵称池
        lifecycleScope.launch { RandomNameLoader(this@EditInfoDialog).load() }

        // 选择性别回调
        binding.layoutMale.setThrottleClick { selectGender(1) }
        binding.layoutFemale.setThrottleClick { selectGender(2) }
        binding.layoutSecret.setThrottleClick { selectGender(0) }

        // 昵称输入回调
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateConfirmState() // 非空才可点
            }
        })
        
        // 修改头像
        // 点击头像调用系统相册选择并使用 ucrop 裁剪
        binding.layoutAvatar.setThrottleClick {
            // From Android 10, GetContent needs no storage permission; on older versions the
            // permission is requested first, and onPermissionResult opens the picker only when it
            // is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imagePickLauncher.launch("image/*")
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }

        // 保存用户信息
        binding.btnSave.setThrottleClick {
            if (!binding.etNickname.text.isNullOrBlank()) {
                // The coroutine is bound to lifecycleScope, so it is cancelled when the dialog's
                // lifecycle ends.
                CoroutineLauncher.launch(lifecycleScope) { updateUserInfoCoroutine(this@EditInfoDialog) }
            } else {
                ToastUtil.showText(getString(R.string.hint_nickname))
            }
        }
        
        // 随机昵称
        binding.btnRandomName.setThrottleClick {
            if (nicknamePool.isEmpty()) return@setThrottleClick
            // The generator is seeded with the current millisecond time on each tap.
            binding.etNickname.setText(nicknamePool.random(Random(System.currentTimeMillis())))
        }
        
        // 生日入口点击事件
        binding.btnBirth.setThrottleClick  {
            // A selected entry means a birthday is already saved, so the tap only shows a toast;
            // the popup opens only when no birthday is set.
            if (it.isSelected) {
                ToastUtil.showText(getString(R.string.des_date_birth))
            } else {
                showDatePickerPopup(it)
            }
        }

    }

    private fun onPermissionResult(isGranted: Boolean) {
        // A denial does nothing, and no picker is shown.
        if (!isGranted) {
            // 尊重用户决定
        } else {
            // 权限授予后弹出相册选择
            imagePickLauncher.launch("image/*")
        }
    }

    private fun onImagePicked(uri: Uri?) {
        if (uri == null) {
            return
        }
        // 构建目标 Uri（私有缓存目录）
        val destinationUri = createDestinationUri()
        // The output is JPEG at quality 80. Freestyle cropping is off, so the 1:1 ratio set below
        // is fixed, and the circular dim layer previews a round avatar.
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(80)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
            setCircleDimmedLayer(true)
            setStatusBarColor(Color.TRANSPARENT)
            setToolbarColor(Color.TRANSPARENT)
        }
        val ucrop = UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f) // 1:1 方形头像
            .withOptions(options)

        // The crop result is delivered to onCropResult through cropLauncher.
        cropLauncher.launch(ucrop.getIntent(requireContext()))
    }

    private fun createDestinationUri(): Uri {
        val path = requireContext().cacheDir
        // 文件名带时间戳，避免缓存冲突
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        // The timestamp has one-second resolution, so each crop in a different second gets its own
        // file in the cache directory.
        val filename = "avatar_${sdf.format(Date())}.jpg"
        return File(path, filename).toUri()
    }

    private fun showDatePickerPopup(anchorView: View) {
        // The text is either the saved birthday or today's date, as set in initializeViews or by
        // the preference listener.
        val currentDateStr = binding.tvBirth.text.toString()

        // 1. 安全解析当前日期（用于默认选中项）
        var year = 0
        var month = 0
        var day = 0
        try {
            // If parsing fails or returns null, year, month and day stay 0.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val date = sdf.parse(currentDateStr)
            if (date != null) {
                val cal = Calendar.getInstance()
                cal.time = date
                year = cal.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so March gives 2 and is stored as 3.
                month = cal.get(Calendar.MONTH) + 1
                day = cal.get(Calendar.DAY_OF_MONTH)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 2. 初始化 Helper
        val confirmer = BirthdaySetter(this)

        // 隐藏输入法
        val act = requireActivity()
        val window = act.window
        val decorView = window.decorView
        // On Android 11 and later the IME is hidden through WindowInsetsController. Older versions
        // use InputMethodManager inside runCatching, so any exception there is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = decorView.windowInsetsController
            controller?.hide(WindowInsets.Type.ime())
        } else {
            runCatching {
                val imm = decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(decorView.windowToken, 0)
            }
        }

        // 3. 创建 Popup
        val popupBinding = PopBirthBinding.inflate(layoutInflater, FrameLayout(requireContext()), false)
        val picker1 = popupBinding.monthPicker // 月
        val picker2 = popupBinding.yearPicker // 年
        val picker3 = popupBinding.dayPicker
        // The popup is created focusable (last argument true) so it receives key events such as
        // back.
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val dayx = day

        // 日
        picker3.numStart = 1
        // The day wheel always spans 1 to 31, whatever the month.
        picker3.numEnd = 31
        picker3.selectedNum = dayx
        picker3.populate()
        // The item index is the day minus numStart; day 15 gives index 14.
        picker3.setSelectedItemPosition(picker3.selectedNum - picker3.numStart)

        // 4. 设置默认选中
        picker2.selectedNum = year
        picker1.selectedNum = month
        picker3.selectedNum = day

        // 5. 设置回调
        // 年
        picker2.setOnWheelChangeListener(BirthDatePickerListener(popupBinding, confirmer))
        // 日
        picker3.setOnWheelChangeListener(BirthDateConfirmListener(popupBinding, confirmer))
        // 月
        picker1.setOnWheelChangeListener(DayPickerListener(popupBinding, confirmer))

        // The dismiss listener gets both the popup binding and the dialog.
        popupWindow.setOnDismissListener(BirthPopupDismissListener(popupBinding, this))

        // 6. 定位与显示
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // Each dp value is converted to pixels with +0.5 rounding. The popup is raised by the
        // anchor height plus 140 dp plus 4 dp, so it opens above the anchor. For example, density
        // 3 and a 120 px anchor give -(120 + 420 + 12) = -552.
        val yOffset =  (-anchorView.height - (140 * Resources.getSystem().displayMetrics.density + 0.5f).toInt() - (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())

        // 计算宽度：(弹出框宽度 - 锚点view宽度) / 2，用于居中
        val pickerWidth = (130 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Shifting left by half the width difference centres a 130 dp popup on the anchor; density
        // 3 (390 px) and a 200 px anchor give -(190)/2 = -95.
        val xOffset2 = -(pickerWidth - anchorView.width) / 2

        // Pixel sizes come from Resources.getSystem(), that is, the system display metrics rather
        // than the context's resources.
        popupWindow.showAsDropDown(anchorView, xOffset2, yOffset, Gravity.CENTER)

    }

}
