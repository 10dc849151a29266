/*
 * Shows the images produced by one image task and lets the user pick and save some of them. The
 * task arrives as a parcelable intent extra. initViews asks the backend for that task's result and
 * hands the list of image URLs to ImageAdapter. Rows of the adapter add or remove URLs in
 * selectedNames through ImageSelectClick, and downloadImages reads that set when the download
 * button is tapped.
 */
package com.prirazo.john.ui.ci

import app.base.ui.setItems
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.api.BackgroundRepository
import app.base.ui.InAppNotifyActivity
import app.ci.StoragePermissionCallback
import app.click.bindClick
import app.click.prepare
import app.image.ToastUtil
import app.image.downloadIfMissing
import app.util.CoroutineLauncher
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.databinding.ActivityCiDownloadBinding
import com.soleman.boylove.R
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CiDownloadActivity : InAppNotifyActivity<ActivityCiDownloadBinding>() {

    /**
     * Reads the task on first use; it is null when the intent carries no card_task extra, and then
     * the result fetch and the edit button do nothing.
     */
    val taskLazy = lazy {
        intent.getParcelableExtra<CreateImageTask>("card_task")
    }

    /**
     * URLs chosen for download, filled and emptied by ImageSelectClick; being a set, each URL is
     * held at most once.
     */
    val selectedNames = mutableSetOf<String>()
    private val adapterLazy = lazy { ImageAdapter(this@CiDownloadActivity) }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),StoragePermissionCallback(this@CiDownloadActivity))

    fun downloadImages() {
        if (selectedNames.isEmpty()) {
            ToastUtil.showText(getString(R.string.select_image_to_download))
            return
        }
        CoroutineLauncher.launch(lifecycleScope) {
            // Starts one download per selected URL at the same time and waits for all of them;
            // with three URLs where only one succeeds, any() is true and the success toast is
            // shown.
            val tasks = selectedNames.map { url ->
                async {
                    downloadIfMissing(this@CiDownloadActivity, url)
                }
            }
            val results = tasks.awaitAll()
            if (results.any { it }) {
                ToastUtil.showText(getString(R.string.download_success))
            } else {
                ToastUtil.showText(getString(R.string.download_failed))
            }
        }
    }

    override fun initViews() {
        prepare(binding.topL)
        binding.icBack.bindClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.rv.adapter = adapterLazy.value
        CoroutineLauncher.launch(lifecycleScope) {
            val task = taskLazy.value ?: return@launch
            val taskResult = BackgroundRepository.api.fetchTaskResult(
                mapOf("task_id" to task.id)
            )
            // A missing aws_result, or one that is not a list, leaves the grid empty.
            val list = taskResult["aws_result"] as? List<String> ?: emptyList()
            adapterLazy.value.setItems(list)
        }
        binding.download.bindClick {
            // From Android 10 the download runs without asking; below that it needs
            // WRITE_EXTERNAL_STORAGE first, and a missing grant is requested through
            // permissionLauncher instead of downloading.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                downloadImages()
            } else if (ContextCompat.checkSelfPermission(this@CiDownloadActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                downloadImages()
            } else {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        binding.edit.bindClick {
            val task =taskLazy.value ?: return@bindClick
            val intent = Intent(this, CiActivity::class.java)
            intent.putExtras(bundleOf("card_task" to task))
            startActivity(intent)
        }
    }

}
