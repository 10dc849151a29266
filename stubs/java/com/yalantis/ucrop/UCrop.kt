/*
 * Plain stand-in for uCrop's UCrop builder (com.github.yalantis:ucrop), which is not served here.
 * It builds the Intent for the stand-in UCropActivity from the source and destination Uris, the
 * aspect ratio and the options, under uCrop's own extra keys, and names the result extras the
 * callers read.
 */
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

/**
 * Each setter of Options writes its value at once into that Options' bundle, and withOptions
 * copies the whole bundle into the builder's own bundle at the moment it is called, so options set
 * afterwards do not reach the builder. Both the builder's bundle and the one Intent are kept for
 * the builder's whole life, and each getIntent call adds the bundle to that same Intent and
 * returns it.
 */
class UCrop private constructor(source: Uri, destination: Uri) {

    private val cropIntent = Intent()
    private val cropOptionsBundle = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withAspectRatio(x: Float, y: Float): UCrop = apply {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x)
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withOptions(options: Options): UCrop = apply { cropOptionsBundle.putAll(options.optionBundle) }

    fun getIntent(context: Context): Intent {
        cropIntent.setClass(context, UCropActivity::class.java)
        cropIntent.putExtras(cropOptionsBundle)
        return cropIntent
    }

    /** The options the callers set; the stand-in activity reads the compression ones. */
    class Options {
        val optionBundle = Bundle()

        fun setCompressionFormat(format: Bitmap.CompressFormat) = optionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name)

        fun setCompressionQuality(quality: Int) = optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, quality)

        fun setAllowedGestures(tabScale: Int, tabRotate: Int, tabAspectRatio: Int) =
            optionBundle.putIntArray(EXTRA_ALLOWED_GESTURES, intArrayOf(tabScale, tabRotate, tabAspectRatio))

        fun setMaxScaleMultiplier(multiplier: Float) = optionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, multiplier)

        fun setImageToCropBoundsAnimDuration(durationMillis: Int) = optionBundle.putInt(EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, durationMillis)

        fun setFreeStyleCropEnabled(enabled: Boolean) = optionBundle.putBoolean(EXTRA_FREE_STYLE_CROP, enabled)

        fun setHideBottomControls(hide: Boolean) = optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide)

        fun setCircleDimmedLayer(isCircle: Boolean) = optionBundle.putBoolean(EXTRA_CIRCLE_DIMMED_LAYER, isCircle)

        fun setStatusBarColor(color: Int) = optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color)

        fun setToolbarColor(color: Int) = optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color)

        fun setControlsButtonsAndTextsColor(enabled: Boolean, widgetColor: Int, textColor: Int) {
            optionBundle.putBoolean(EXTRA_CONTROLS_COLORED, enabled)
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, widgetColor)
            optionBundle.putInt(EXTRA_UCROP_TITLE_COLOR_TOOLBAR, textColor)
        }
    }

    companion object {
        const val RESULT_ERROR = 96
        private const val EXTRA_PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$EXTRA_PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$EXTRA_PREFIX.OutputUri"
        const val EXTRA_OUTPUT_CROP_ASPECT_RATIO = "$EXTRA_PREFIX.CropAspectRatio"
        const val EXTRA_OUTPUT_IMAGE_WIDTH = "$EXTRA_PREFIX.ImageWidth"
        const val EXTRA_OUTPUT_IMAGE_HEIGHT = "$EXTRA_PREFIX.ImageHeight"
        const val EXTRA_ERROR = "$EXTRA_PREFIX.Error"
        const val EXTRA_ASPECT_RATIO_X = "$EXTRA_PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$EXTRA_PREFIX.AspectRatioY"
        const val EXTRA_COMPRESSION_FORMAT_NAME = "$EXTRA_PREFIX.CompressionFormatName"
        const val EXTRA_COMPRESSION_QUALITY = "$EXTRA_PREFIX.CompressionQuality"
        const val EXTRA_ALLOWED_GESTURES = "$EXTRA_PREFIX.AllowedGestures"
        const val EXTRA_MAX_SCALE_MULTIPLIER = "$EXTRA_PREFIX.MaxScaleMultiplier"
        const val EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION = "$EXTRA_PREFIX.ImageToCropBoundsAnimDuration"
        const val EXTRA_FREE_STYLE_CROP = "$EXTRA_PREFIX.FreeStyleCrop"
        const val EXTRA_HIDE_BOTTOM_CONTROLS = "$EXTRA_PREFIX.HideBottomControls"
        const val EXTRA_CIRCLE_DIMMED_LAYER = "$EXTRA_PREFIX.CircleDimmedLayer"
        const val EXTRA_STATUS_BAR_COLOR = "$EXTRA_PREFIX.StatusBarColor"
        const val EXTRA_TOOL_BAR_COLOR = "$EXTRA_PREFIX.ToolbarColor"
        const val EXTRA_CONTROLS_COLORED = "$EXTRA_PREFIX.ControlsColored"
        const val EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "$EXTRA_PREFIX.UcropToolbarWidgetColor"
        const val EXTRA_UCROP_TITLE_COLOR_TOOLBAR = "$EXTRA_PREFIX.UcropToolbarTitleColor"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)
    }
}
