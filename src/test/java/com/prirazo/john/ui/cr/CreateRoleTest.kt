/*
 * Creating a character (E1) from the Create tab's wizard: the first step does not go on while the
 * name is empty; a character filled in through all five steps is submitted from its preview (E2),
 * which closes, and then lists in My characters (E3). A wizard left midway keeps its draft, which
 * My characters' drafts tab reopens in the preview with its fields, where the NSFW and visibility
 * switches each change their own setting, and the preview jumps back to a step; a step edited from
 * the preview shows there on return. After a submit the wizard closes with the preview.
 */
package com.prirazo.john.ui.cr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.createrole.CrRoleListFragment
import app.createrole.CrDraftFragment
import androidx.recyclerview.widget.RecyclerView
import app.createrole.CreateRoleOneFragment
import app.createrole.CreateRoleTwoFragment
import app.createrole.CreateRoleThreeFragment
import app.createrole.CreateRoleFragment
import app.createrole.CrFragment5
import com.prirazo.john.Jobs.started
import com.prirazo.john.Jobs.tap
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.elvara.CharacterEnv
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateRoleTest {

    private lateinit var activity: CRActivity

    private inline fun <reified T : Fragment> step(): T {
        waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Opens the wizard and gives it a second to load its draft, as a person reads the screen first. */
    private fun open(controller: ActivityController<CRActivity>) {
        activity = controller.setup().get()
        val until = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > until }
    }

    /** The picker's answer, then the crop screen's: a cropped picture file. */
    private fun pickPicture(name: String) {
        val picked = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        // A crop asked for an output file is written there; otherwise the picked file is the answer.
        val out = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.also { file.copyTo(File(it.path!!), true) } ?: Uri.fromFile(file)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", out))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emptyNameStopsAndAFilledCharacterIsSubmitted() {
        CharacterEnv.guest()
        open(Robolectric.buildActivity(CRActivity::class.java))
        val one = step<CreateRoleOneFragment>()
        tap(one.binding.j)
        pickPicture("cover")
        assertFalse(one.binding.b.isEnabled)
        one.binding.d.text = "Lumi"
        assertTrue(one.binding.b.isEnabled)
        tap(one.binding.f)
        tap(one.binding.b)

        val two = step<CreateRoleTwoFragment>()
        two.binding.etIntroduction.setText("Lumi keeps the lighthouse on a cold northern island.")
        listOf("sea", "light").forEach { two.binding.etKeyWord.setText(it); tap(two.binding.tvAddKey) }
        two.binding.etCharacter.setText("Calm"); tap(two.binding.tvAddCharacter)
        tap(two.binding.btnNext)

        val three = step<CreateRoleThreeFragment>()
        three.binding.etContent.setText("{{char}} has kept the lamp burning for {{user}} for ten years.")
        tap(three.binding.btnNext)

        val four = step<CreateRoleFragment>()
        val scene = four.binding.scenarioContainer.widgets.single() as View
        scene.findViewById<EditText>(R.id.et_scenario).setText("A storm cuts the island off; {{user}} washes ashore below the lighthouse at night.")
        scene.findViewById<EditText>(R.id.et_first_message).setText("You're soaked. Come in, the kettle is on.")
        scene.findViewById<EditText>(R.id.et_relation).setText("rescuer")
        tap(four.binding.nextButton)

        val five = step<CrFragment5>()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val grid = five.binding.f
        grid.measure(0, 0); grid.layout(0, 0, 1080, 2000)
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.j))
        pickPicture("photo")
        // A second photo is cropped into a file of its own: the first one stays.
        tap(grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.j))
        pickPicture("photo2")
        assertEquals(2, five.photoAdapter.photos.map { it.localPath }.distinct().size)
        tap(five.binding.c)

        val preview = Robolectric.buildActivity(CRPreviewActivity::class.java, started(activity, CRPreviewActivity::class.java)).setup().get()
        waitFor { preview.binding.tvName.text.toString() == "Lumi" }
        tap(preview.binding.btnNext)
        val mine = Robolectric.buildActivity(CrListActivity::class.java, started(activity, CrListActivity::class.java)).setup().get()
        waitFor { all(mine.supportFragmentManager).filterIsInstance<CrRoleListFragment>().any { f -> f.adapter.snapshot().items.any { it.name == "Lumi" } } }
        waitFor { preview.isFinishing }
        // The wizard beneath closes too: Back from My characters does not reopen step 5.
        waitFor { activity.isFinishing }
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun aLeftWizardKeepsItsDraftWhichReopensAndJumpsBackToAStep() {
        CharacterEnv.guest()
        val controller = Robolectric.buildActivity(CRActivity::class.java)
        open(controller)
        val one = step<CreateRoleOneFragment>()
        tap(one.binding.j)
        pickPicture("draft")
        one.binding.d.text = "Nell"
        tap(one.binding.b)
        step<CreateRoleTwoFragment>()
        controller.pause().stop().destroy()

        val mine = Robolectric.buildActivity(CrListActivity::class.java).setup().get()
        tap(mine.binding.tabThird)
        lateinit var drafts: CrDraftFragment
        waitFor { all(mine.supportFragmentManager).filterIsInstance<CrDraftFragment>().firstOrNull()?.also { drafts = it }?.adapter?.itemCount == 1 }
        val rv = drafts.recyclerView as RecyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        tap(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        val preview = Robolectric.buildActivity(CRPreviewActivity::class.java, started(activity, CRPreviewActivity::class.java)).setup().get()
        waitFor { preview.binding.tvName.text.toString() == "Nell" }
        tap(preview.binding.tvOn)
        waitFor { preview.viewModel.roleCache.nsfw }
        tap(preview.binding.tvPublicOn)
        waitFor { preview.viewModel.roleCache.isPublic }
        tap(preview.binding.tvPublicOff)
        waitFor { !preview.viewModel.roleCache.isPublic }
        assertTrue(preview.viewModel.roleCache.nsfw)
        tap(preview.binding.clScenario1)
        assertEquals(3, started(activity, CRActivity::class.java).getIntExtra("step", 0))

        // Step 2 edited from the preview: back on the preview, the edit shows and is what it submits.
        tap(preview.binding.clIntroduction)
        activity = Robolectric.buildActivity(CRActivity::class.java, started(preview, CRActivity::class.java)).setup().get()
        val two = step<CreateRoleTwoFragment>()
        waitFor { activity.viewModel.roleCacheStateFlow.value.nickName == "Nell" }
        two.binding.etIntroduction.setText("Pell keeps bees on a rooftop garden in the old quarter.")
        two.binding.etKeyWord.setText("bees"); tap(two.binding.tvAddKey)
        two.binding.etCharacter.setText("Gentle"); tap(two.binding.tvAddCharacter)
        tap(two.binding.btnNext)
        waitFor { preview.binding.tvCharacter.text.toString() == "Gentle" && preview.viewModel.roleCache.introduction.startsWith("Pell") }
        assertEquals("Pell keeps bees on a rooftop garden in the old quarter.", preview.binding.tvIntroduction.text.toString())
    }
}
