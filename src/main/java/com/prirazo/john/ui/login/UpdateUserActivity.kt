/*
 * Profile setup shown after the first login (and whenever the stored user has no name or has not
 * answered the gender prompt). The user picks an avatar (storage permission, gallery, then the
 * square crop of ImageEditActivity), a nickname (prefilled from the server's random names, with a
 * button for another one) and a gender. Next uploads the avatar, sends the profile through
 * UserUtil.syncUserInfo and then opens TagUserActivity when the server offers interest tags, or
 * MainActivity when it offers none.
 */
package com.prirazo.john.ui.login

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.ToastUtil
import app.image.UserUtil
import app.login.callbacks.ActivityResultDataHandler
import app.login.callbacks.ImagePickResultCallback
import app.login.callbacks.InsetsAndRewardListener
import app.login.callbacks.RandomNameJob
import app.login.callbacks.UpdateUserTagsJob
import app.util.upload
import coil.load
import com.dornetra.chat_base.data.UserTag
import com.prirazo.john.base.base.ImageEditActivity
import com.prirazo.john.databinding.ActivityUpdateUserBinding
import com.prirazo.john.ui.MainActivity
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserActivity : InAppNotifyActivity<ActivityUpdateUserBinding>() {

    /** Nicknames offered by the server; filled by RandomNameJob. */
    var randomNames: List<String> = emptyList()

    /** Interest tags offered by the server; filled by UpdateUserTagsJob. */
    var userTags: List<UserTag> = emptyList()

    /** 1 = male, 2 = female, 0 = not told. */
    var gender = AppPrefs.userInfo?.gender ?: 0

    /** The cropped avatar, or null while the server avatar is kept. */
    var avatarUri: Uri? = null

    /** Crop result, handed to HandleResultDataJob by ActivityResultDataHandler. */
    val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultDataHandler(this)
    )

    /** Gallery pick; a picked image goes on to the 1:1 crop. */
    val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            ImageEditActivity.CropLauncher.startCropWithDefaults(this, cropLauncher, uri, 12)
        }
    }

    /** Storage permission; ImagePickResultCallback opens the gallery once it is granted. */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ImagePickResultCallback(this)
    )

    /**
     * Reads the crop's output Uri from the result and shows it as the new avatar.
     */
    class HandleResultDataJob(private val activity: UpdateUserActivity, private val data: Intent) {
        fun run() {
            @Suppress("DEPRECATION")
            val uri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
            activity.avatarUri = uri
            activity.binding.ivAvatar.load(uri) {
                placeholder(R.drawable.default_avatar)
                error(R.drawable.default_avatar)
            }
        }
    }

    private fun selectGender(type: Int) {
        gender = type
        binding.layoutMale.isSelected = type == 1
        binding.layoutFemale.isSelected = type == 2
        binding.layoutSecret.isSelected = type == 0
    }

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsAndRewardListener(this))

        val userInfo = AppPrefs.userInfo
        binding.ivAvatar.load(userInfo?.headImg) {
            placeholder(R.drawable.default_avatar)
            error(R.drawable.default_avatar)
        }
        if (!userInfo?.name.isNullOrEmpty()) {
            binding.editName.setText(userInfo?.name)
        }
        selectGender(gender)
        binding.btnRandomName.visibility = View.GONE

        binding.layoutAvatar.setOnClickListener {
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            permissionLauncher.launch(permission)
        }
        binding.btnRandomName.setOnClickListener {
            if (randomNames.isNotEmpty()) binding.editName.setText(randomNames.random())
        }
        binding.layoutMale.setOnClickListener { selectGender(1) }
        binding.layoutFemale.setOnClickListener { selectGender(2) }
        binding.layoutSecret.setOnClickListener { selectGender(0) }
        binding.btnNext.setOnClickListener { submit() }

        lifecycleScope.launchSafety { RandomNameJob(this@UpdateUserActivity).run() }
        lifecycleScope.launchSafety { UpdateUserTagsJob(this@UpdateUserActivity).run() }
    }

    private fun submit() {
        val name = binding.editName.text.toString().trim()
        if (name.isEmpty()) {
            ToastUtil.showToast(R.string.error_name_required)
            return
        }
        binding.btnNext.isEnabled = false
        showLoading()
        lifecycleScope.launchSafety {
            try {
                val avatar = avatarUri?.upload("image").orEmpty()
                UserUtil.syncUserInfo {
                    nickname = name
                    gender = this@UpdateUserActivity.gender
                    genderPopOnce = 1
                    if (avatar.isNotEmpty()) this.avatar = avatar
                }
                withContext(Dispatchers.Main) {
                    val next = if (userTags.isNotEmpty()) TagUserActivity::class.java else MainActivity::class.java
                    startActivity(Intent(this@UpdateUserActivity, next).putExtras(bundleOf()))
                    finish()
                }
            } finally {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    binding.btnNext.isEnabled = true
                }
            }
        }
    }
}
