/*
 * The picture crop (A8): a wide picture cropped to a 9:16 frame comes back as a file whose
 * picture has the frame's shape and the size the result reports.
 */
package com.prirazo.john.base.base

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.base.ui.ImageCropParam
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.elvara.CharacterEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Writes a blank 640×360 PNG into a new temp directory, passes its file uri and an output uri to
 * ImageEditActivity in the "KEY_CROP_PARAM" extra, waits until the crop view holds the picture,
 * and saves. It then checks the activity's result code and reported size against the decoded
 * output file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditTest {

    @Test
    fun croppedPictureHasTheFramesSize() {
        CharacterEnv.guest()
        // The nanoTime suffix gives each run its own directory, so an out.png left by an earlier
        // run is never read.
        val dir = File(System.getProperty("java.io.tmpdir"), "crop-${System.nanoTime()}").apply { mkdirs() }
        val src = File(dir, "wide.png")
        src.outputStream().use { Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val out = File(dir, "out.png")
        val param = ImageCropParam(Uri.fromFile(src), Uri.fromFile(out), 9, 16, false)
        val crop = Robolectric.buildActivity(ImageEditActivity::class.java, Intent().putExtra("KEY_CROP_PARAM", param)).setup().get()
        waitFor { crop.cropViews.cropView.drawable != null }
        crop.binding.saveButton.performClick()
        waitFor { crop.isFinishing }
        val result = shadowOf(crop).resultIntent
        // The failure message is uCrop's error extra, so a failed crop reports its cause instead
        // of only a wrong result code.
        assertEquals("${result.getSerializableExtra("com.yalantis.ucrop.Error")}", Activity.RESULT_OK, shadowOf(crop).resultCode)
        val picture = out.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(result.getIntExtra("com.yalantis.ucrop.ImageWidth", -1), picture.width)
        assertEquals(result.getIntExtra("com.yalantis.ucrop.ImageHeight", -1), picture.height)
        // The 9:16 target ratio is 0.5625. The 0.02 tolerance allows for rounding to whole pixels:
        // for example, 202×360 gives 0.561.
        assertEquals(9f / 16f, picture.width.toFloat() / picture.height, 0.02f)
    }
}
