/*
 * Full-screen profile editor: avatar (gallery, then the square crop), nickname with a random
 * suggestion from the server, and gender. Save runs UpdateUserInfoCoroutine, which uploads a new
 * avatar, sends the profile and closes the screen. It shares its layout with the profile setup
 * after login (ActivityUpdateUserBinding).
 */
package com.prirazo.john.ui.mine

import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.ToastUtil
import app.mine.InitRandomNameCoroutine
import app.mine.UpdateUserInfoCoroutine
import app.mine.WindowInsetsPaddingListener
import coil.load
import com.prirazo.john.base.base.ImageEditActivity
import com.prirazo.john.databinding.ActivityUpdateUserBinding
import com.soleman.boylove.R

class UpdateInfoActivity : InAppNotifyActivity<ActivityUpdateUserBinding>() {

    /** Nicknames offered by the server; filled by InitRandomNameCoroutine. */
    var randomNames: List<String> = emptyList()

    /** 1 = male, 2 = female, 0 = not told. */
    var gender = AppPrefs.userInfo?.gender ?: 0

    /** The cropped new avatar, or null to keep the current one. */
    var avatarUri: Uri? = null

    /**
     * Accepts a crop only when it returns RESULT_OK together with the output URI, so a cancelled
     * or failed crop leaves avatarUri and the shown avatar unchanged.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("DEPRECATION")
        val uri = result.data?.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
        if (result.resultCode == RESULT_OK && uri != null) {
            avatarUri = uri
            binding.ivAvatar.load(uri) {
                placeholder(R.drawable.default_avatar)
                error(R.drawable.default_avatar)
            }
        }
    }

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // A cancelled pick gives a null URI and starts nothing; otherwise the cropped result
            // comes back through cropLauncher above.
            ImageEditActivity.CropLauncher.startCropWithDefaults(this, cropLauncher, uri, 12)
        }
    }

    /**
     * For 0, 1 or 2 exactly one of the three layouts is selected; any other value is still stored
     * in gender but selects none of them.
     */
    private fun selectGender(type: Int) {
        gender = type
        binding.layoutMale.isSelected = type == 1
        binding.layoutFemale.isSelected = type == 2
        binding.layoutSecret.isSelected = type == 0
    }

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsPaddingListener(this))
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val userInfo = AppPrefs.userInfo
        binding.ivAvatar.load(userInfo?.headImg) {
            placeholder(R.drawable.default_avatar)
            error(R.drawable.default_avatar)
        }
        binding.editName.setText(userInfo?.name)
        // Shows the starting gender, taken from the stored user or 0 when there is none, before
        // any tap.
        selectGender(gender)
        binding.btnRandomName.visibility = View.GONE

        binding.layoutAvatar.setOnClickListener { imagePicker.launch("image/*") }
        // The button starts hidden, and while randomNames is empty a tap leaves the name as it is.
        binding.btnRandomName.setOnClickListener {
            if (randomNames.isNotEmpty()) binding.editName.setText(randomNames.random())
        }
        binding.layoutMale.setOnClickListener { selectGender(1) }
        binding.layoutFemale.setOnClickListener { selectGender(2) }
        binding.layoutSecret.setOnClickListener { selectGender(0) }
        binding.btnNext.setOnClickListener {
            // Empty or whitespace-only names stop here with a toast, before the button is
            // disabled, so it stays usable.
            if (binding.editName.text.isNullOrBlank()) {
                ToastUtil.showToast(R.string.error_name_required)
                return@setOnClickListener
            }
            // Disabling the button blocks a second save while one runs; invokeOnCompletion fires
            // whether the job ends normally, fails or is cancelled, so loading is always hidden
            // and the button enabled again on the UI thread.
            binding.btnNext.isEnabled = false
            showLoading()
            lifecycleScope.launchSafety { UpdateUserInfoCoroutine(this@UpdateInfoActivity).run() }
                .invokeOnCompletion { runOnUiThread { hideLoading(); binding.btnNext.isEnabled = true } }
        }

        // Runs in lifecycleScope, so the name request is cancelled when the screen is destroyed.
        lifecycleScope.launchSafety { InitRandomNameCoroutine() }
    }
}
