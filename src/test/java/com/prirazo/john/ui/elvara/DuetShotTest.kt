/*
 * The duet shot (D5) from the detail page: its pose dialog lists the poses; without a photo of
 * the user it is refused; with a picked and cropped photo it is submitted and becomes a shot task
 * on the stand-in.
 */
package com.prirazo.john.ui.elvara

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.api.TaskApiClient
import app.elvara.callbacks.DuetSceneDialog
import com.prirazo.john.Jobs
import com.prirazo.john.Jobs.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DuetShotTest {

    @Test
    fun shotWithoutPhotoIsRefusedAndWithOneBecomesATask() {
        CharacterEnv.guest()
        // The test drives the activities through Robolectric, so each screen is built in-process
        // from the intent the previous screen recorded, and the main looper is advanced by hand
        // where posted work has to run before a check.
        val page = Robolectric.buildActivity(RobotDetailActivity::class.java, Intent().putExtra("aksljdlasj", 101)).setup().get()
        page.binding.f.performClick()
        // The click on the detail page only records the intent it starts. The shot screen is built
        // from that recorded intent, so any extras the page put on it reach DuetShotActivity as
        // they would on a device.
        val shot = Robolectric.buildActivity(DuetShotActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The pose dialog is opened only after the scene list holds its 3 entries, so the dialog
        // is not started against an empty screen.
        waitFor { shot.sceneAdapter.itemCount == 3 }
        Jobs.tap(shot.binding.g)
        // `single()` throws if no DuetSceneDialog is attached or if more than one is, so the tap
        // must add exactly one dialog.
        val poses = shot.supportFragmentManager.fragments.filterIsInstance<DuetSceneDialog>().single()
        // Both counts must match and be above zero. This proves that the dialog's list shows the
        // activity's pose adapter rather than an empty list that happens to match.
        waitFor { poses.binding.d.adapter!!.itemCount == shot.poseAdapter.itemCount && shot.poseAdapter.itemCount > 0 }
        Jobs.tap(poses.binding.c)
        shot.binding.j.performClick()
        // A one-second idle lets any work posted by the submit click run. The missing result
        // fragment afterwards is what counts as the refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shot.supportFragmentManager.findFragmentByTag("DuetResultFragment"))

        shot.binding.d.performClick()
        val file = File(shot.cacheDir, "me.png")
        // A real 90×160 PNG is written so that the file URI handed back as both the pick result
        // and the crop result points at a decodable image.
        file.outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(shot).nextStartedActivityForResult
        // The crop request exists only after the pick result has been delivered and handled.
        // Reading `nextStartedActivityForResult` before this step would return nothing.
        shadowOf(shot).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val crop = shadowOf(shot).nextStartedActivityForResult
        // The crop result returns the same file under uCrop's output-URI extra key, which the
        // activity reads to set its image.
        shadowOf(shot).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(file)))
        waitFor { shot.viewModel.imageUri != null }
        shot.binding.j.performClick()
        waitFor { shot.supportFragmentManager.findFragmentByTag("DuetResultFragment") != null }
        // The task list is fetched with an empty query map. A size of exactly 1 means the second
        // submit created one task.
        waitFor { runBlocking { TaskApiClient.api.getDuetShotTasks(emptyMap()) }.size == 1 }
    }
}
