/*
 * The results of a finished image task, opened from its row in the task list: nothing is saved
 * until a picture is picked; a picked picture is downloaded from the stand-in and saved to the
 * device's pictures; "edit" reopens the form filled from the task.
 */
package com.prirazo.john.ui.ci

import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ImageApiCompanion
import app.ci.CiTaskFragment
import com.prirazo.john.Jobs.tap
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.databinding.ItemCiDownloadBinding
import com.prirazo.john.ui.mine.MineEnv
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CiDownloadTest {

    /**
     * Returns the item view at adapter position i, or null while that position has no laid-out
     * holder. Callers poll it through waitFor until it appears.
     */
    private fun holder(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView

    @Test
    fun aPickedPictureIsSavedToThePictures() {
        // The guest signs in first, because the task is created for that user through
        // ImageApiCompanion.
        MineEnv.guest()
        // Reports external storage as mounted before any save is tried.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val body = """{"age":"30","height":"160","nsfw":0,"n":2,"model":"photo","type_action":["reading"]}"""
        // Creates the task straight through the API with n = 2 and the single action reading. The
        // edit Intent is checked for that action at the end. runBlocking waits for the call to
        // return.
        runBlocking { ImageApiCompanion.api.createImageTask(body.toRequestBody("application/json".toMediaType())) }
        // Waits two seconds of real time before the task list is opened.
        Thread.sleep(2000)
        val tasks = Robolectric.buildActivity(CiTaskActivity::class.java).setup().get()
        // The task list holds several CiTaskFragments. The first one without arguments is taken,
        // and its first row is the task just made.
        val all = tasks.supportFragmentManager.fragments.filterIsInstance<CiTaskFragment>().first { it.arguments == null }
        waitFor { holder(all.binding.recyclerView, 0) != null }
        tap(holder(all.binding.recyclerView, 0)!!)
        val activity = Robolectric.buildActivity(CiDownloadActivity::class.java, shadowOf(tasks).nextStartedActivity).setup().get()
        val b = activity.binding
        waitFor { holder(b.rv, 1) != null }
        // The shadow content resolver records every insert, and the inserts are read back after
        // the save.
        val resolver = shadowOf(activity.contentResolver)
        // Download with nothing picked shows only the select_image_to_download toast. The single()
        // check below also shows that nothing was inserted at this point.
        tap(b.download)
        assertEquals(activity.getString(com.soleman.boylove.R.string.select_image_to_download), ShadowToast.getTextOfLatestToast())

        tap(holder(b.rv, 1)!!)
        // Tapping row 1 picks it, and its stroke becomes visible as the mark of the pick.
        assertEquals(View.VISIBLE, ItemCiDownloadBinding.bind(holder(b.rv, 1)!!).stroke.visibility)
        tap(b.download)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(com.soleman.boylove.R.string.download_success) }
        // Exactly one insert must exist, into the external images collection. Its display name
        // must end with _2_ plus the part after the last _2_ in the picked name.
        val saved = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith("_2_" + activity.selectedNames.single().substringAfterLast("_2_")))

        // Edit starts CiActivity with a CreateImageTask under card_task whose only action is
        // reading, the value sent when the task was made.
        tap(b.edit)
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(CiActivity::class.java.name, edit.component!!.className)
        assertEquals("reading", edit.getParcelableExtra<CreateImageTask>("card_task")!!.ciTaskDetail.param.actions.single())
    }
}
