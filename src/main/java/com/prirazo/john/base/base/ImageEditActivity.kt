/*
 * Hosts a crop screen. It reads an ImageCropParam from its launch intent, sets up the crop and
 * overlay views from it, and starts a BitmapLoadTask on the thread-pool executor. The outcome goes
 * back to the caller through setResult before the screen finishes. CropLauncher builds each
 * request: it creates an empty PNG under the app's files directory as the output target and
 * launches this activity. cropViews holds a back-reference to the activity, which is set during
 * setup and cleared in onDestroy.
 */
package com.prirazo.john.base.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import app.base.ui.CropCallback
import app.base.ui.CropLoadListener
import app.base.ui.CropViewHolder
import app.base.ui.ImageCropParam
import app.base.ui.ParcelExtras
import app.base.ui.ViewBindingActivity
import app.ci.ImageSaveAction
import app.ci.NavClickAction
import app.click.ClickBinder
import app.context.AppContext
import app.task.BitmapLoadTask
import com.prirazo.john.databinding.ActivityCropImageBinding
import com.yalantis.ucrop.view.a_2
import java.io.File

class ImageEditActivity : ViewBindingActivity<ActivityCropImageBinding>(), CropCallback {
    /**
     * Built lazily on first access, which happens inside initViews once the binding exists. It
     * wraps the crop image view and overlay of the same ucrop layout.
     */
    val cropViews: CropViewHolder by lazy {
        CropViewHolder(this.binding.ucropView.cropImageView, this.binding.ucropView.overlayView)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Success path: packs the output Uri, aspect ratio, offsets and target size into a fresh
     * Intent under the uCrop extra keys, sets RESULT_OK and finishes, so the launcher's callback
     * receives them.
     */
    override fun onCropComplete(
        resultUri: Uri,
        ratio: Float,
        offsetX: Int,
        offsetY: Int,
        targetWidth: Int,
        targetHeight: Int
    ) {
        Intent().apply {
            putExtra("com.yalantis.ucrop.OutputUri", resultUri)
            putExtra("com.yalantis.ucrop.CropAspectRatio", ratio)
            putExtra("com.yalantis.ucrop.ImageWidth", targetWidth)
            putExtra("com.yalantis.ucrop.ImageHeight", targetHeight)
            putExtra("com.yalantis.ucrop.OffsetX", offsetX)
            putExtra("com.yalantis.ucrop.OffsetY", offsetY)
            setResult(RESULT_OK, this)
        }
        this@ImageEditActivity.finish()
    }

    /**
     * Shared failure path, used for a missing launch parameter and for a failure while starting
     * the task. The caller gets result code 96 with the Throwable under the error key.
     */
    override fun onCropError(t: Throwable) {
        Intent().apply {
            putExtra("com.yalantis.ucrop.Error", t)
            setResult(96, this)
        }
        this@ImageEditActivity.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the activity reference assigned in initViews, so cropViews no longer points at the
        // destroyed screen.
        cropViews.activity = null
    }

    override fun initViews() {
        ClickBinder.setup(binding.topBar)
        // A missing parameter becomes an IllegalArgumentException. The single onFailure below then
        // reports it and returns before any view is touched.
        val paramResult: Result<ImageCropParam> = runCatching {
            val cropParam: ImageCropParam = if (Build.VERSION.SDK_INT >= 33) {
                ParcelExtras.get(this.intent)
            } else {
                @Suppress("DEPRECATION")
                this.intent.getParcelableExtra("KEY_CROP_PARAM")
            } ?: throw IllegalArgumentException("Crop param is null")
            cropParam
        }
        val params = paramResult.onFailure {
            onCropError(it)
        }.getOrNull() ?: return
        cropViews.cropParam = params
        cropViews.cropView.setTransformImageListener(
            CropLoadListener(cropViews)
        )
        // A zero ratioY gives 0 instead of dividing; otherwise, for example, 9 and 16 give 0.5625.
        val calculateRatio: Float = if (params.ratioY == 0) {
            0f
        } else {
            params.ratioX.toFloat() / params.ratioY.toFloat()
        }
        val aspectRatio =
            if (calculateRatio.isNaN() || params.ratioY == 0) {
                0f
            } else {
                params.ratioX.toFloat() / params.ratioY.toFloat()
            }
        cropViews.cropView.setTargetAspectRatio(aspectRatio)
        // Only an exact 1:1 request caps the result at 1024 by 1024 pixels, for instance
        // startCropWithDefaults with state 12.
        val isSquare = params.ratioX == 1 && params.ratioY == 1
        if (isSquare) {
            cropViews.cropView.setMaxResultImageSizeX(1024)
            cropViews.cropView.setMaxResultImageSizeY(1024)
        }
        cropViews.overlayView.setShowCropGrid(false)
        // Round crops hide the rectangular frame and dim with a circular layer instead; the grid
        // is hidden in every mode.
        if (params.isRoundCrop) {
            cropViews.overlayView.setShowCropFrame(false)
            cropViews.overlayView.setCircleDimmedLayer(true)
        }
        // Set before the task starts, so anything reaching cropViews during loading finds this
        // activity.
        this.cropViews.activity = this@ImageEditActivity
        val loadResult = runCatching {
            // 创建任务
            val maxBitmapSize = cropViews.cropView.maxBitmapSize
            // The view's maxBitmapSize is passed for both the width and height limits.
            val loadTask = BitmapLoadTask(
                this.cropViews.cropView.context,
                params.srcUri,
                params.outputUri,
                maxBitmapSize,
                maxBitmapSize,
                a_2(cropViews.cropView)
            )
            loadTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                *arrayOfNulls(0)
            )
        }
        loadResult.onFailure {
            onCropError(it)
        }
        // By this point onCropError has already set the error result and finished the screen.
        // Returning here leaves the back and save buttons unbound.
        if (loadResult.isFailure) {
            finish()
            return
        }
        binding.backButton.setOnClickListener(ClickBinder.ClickListener(NavClickAction(this, 2)))
        binding.saveButton.setOnClickListener(ClickBinder.ClickListener(ImageSaveAction(this, 2)))
    }

    object CropLauncher {
        @JvmStatic
        fun startCrop(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            srcUri: Uri,
            ratioX: Int,
            ratioY: Int,
            isRoundCrop: Boolean
        ) {
            val appContext = AppContext.getAppContext()
            // Each request gets a new file named by the current millisecond under crop_dir. An
            // existing file of that name is deleted, the folder is created if needed, and an empty
            // file is made, so the Uri points at a real file.
            val outputUri =
                File(appContext.filesDir, "crop_dir/${System.currentTimeMillis()}.png").run {
                    if (exists()) {
                        delete()
                    }
                    parentFile?.mkdirs()
                    createNewFile()
                    Uri.fromFile(this)
                }
            val intent: Intent = Intent(activity, ImageEditActivity::class.java).apply {
                putExtra(
                    "KEY_CROP_PARAM",
                    ImageCropParam(srcUri, outputUri, ratioX, ratioY, isRoundCrop)
                )
            }
            launcher.launch(intent)
        }

        @JvmStatic
        fun startCropWithDefaults(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            srcUri: Uri,
            state: Int = DEFAULT_STATE
        ) {
            // Bit 4 picks width 1 instead of 9, and bit 8 picks height 1 instead of 16. State 0
            // gives 9:16, state 4 gives 1:16 and state 12 gives 1:1. Round cropping is never
            // requested here.
            val ratioX = if ((state and 4) != 0) 1 else 9
            val ratioY = if ((state and 8) != 0) 1 else 16
            startCrop(activity, launcher, srcUri, ratioX, ratioY, false)
        }
    }
}
