/*
 * Report of a purchase that went wrong, opened from the wallet, the purchase dialog and the
 * feedback screen. The user enters the Google Play order id, a description and a contact email
 * and attaches up to four screenshots (picked from the gallery, then cropped 9:16). Submit is
 * ready only with an order id, a description and at least one screenshot; DoReportRunner uploads
 * the screenshots, sends the report and closes the screen.
 */
package com.prirazo.john.ui.mine

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.mine.CropResultCallback
import app.mine.DoReportRunner
import app.mine.ScreenshotAdapter
import com.prirazo.john.base.base.ImageEditActivity
import com.prirazo.john.databinding.ActivityIssueOrderBinding
import com.soleman.boylove.R

class OrderIssueActivity : InAppNotifyActivity<ActivityIssueOrderBinding>(),
    ScreenshotPickerCallback, ScreenshotChangeListener {

    val screenshotAdapter = lazy { ScreenshotAdapter(this, this) }

    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CropResultCallback(this)
    )

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            ImageEditActivity.CropLauncher.startCropWithDefaults(this, cropLauncher, uri, 0)
        }
    }

    override fun pickScreenshot() {
        imagePicker.launch("image/*")
    }

    override fun onScreenshotsChanged() {
        updateSubmitState()
    }

    private fun updateSubmitState() {
        binding.tvSubmit.isSelected = binding.etOrderId.text.toString().isNotBlank() &&
            binding.etDetail.text.toString().isNotBlank() &&
            screenshotAdapter.value.screenshots.isNotEmpty()
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.rvScreenshot.layoutManager = GridLayoutManager(this, 4)
        binding.rvScreenshot.adapter = screenshotAdapter.value

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        }
        binding.etOrderId.addTextChangedListener(watcher)
        binding.etDetail.addTextChangedListener(watcher)
        updateSubmitState()

        binding.tvSubmit.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ToastUtil.showText(getString(R.string.error_invalid_email))
                return@setOnClickListener
            }
            if (!binding.tvSubmit.isSelected) {
                ToastUtil.showText(getString(R.string.feedback_form_incomplete))
                return@setOnClickListener
            }
            binding.tvSubmit.isEnabled = false
            showLoading()
            lifecycleScope.launchSafety {
                try {
                    DoReportRunner(this@OrderIssueActivity, email).doReport(this)
                } finally {
                    runOnUiThread {
                        hideLoading()
                        binding.tvSubmit.isEnabled = true
                    }
                }
            }
        }
    }
}
