/*
 * Shows the preview screen for a role held in the create-role cache, with CreateRoleViewModel
 * supplying the roleId that keys everything. initViews wires every control to an action object
 * that receives this activity, fills a flexbox tag list and a horizontal photo row, and starts
 * InitDataCoroutine to load the data. The screen stays open until a FinishEvent arrives. When the
 * cached role already has a server id, its photo list is reloaded from the server and written back
 * to the cache. openCreateStep sends the user back into CRActivity at a given step to edit the
 * same cached role.
 */
package com.prirazo.john.ui.cr

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.UserApiClient
import app.base.ui.BaseListAdapter
import app.base.ui.InAppNotifyActivity
import app.bus.observeEvent
import app.ci.CiClickAction
import app.ci.CiPreviewLambda
import app.ci.ImageSaveAction
import app.ci.ModeClickHandler
import app.ci.NavClickAction
import app.ci.PreviewActionClickHandler
import app.ci.SceneClickHandler
import app.ci.ToggleOffClickHandler
import app.ci.ToggleOnClickHandler
import app.click.ViewClicks
import app.click.ViewClicks.clickOn
import com.prirazo.john.base.room.cr.CreateRoleDatabase
import com.prirazo.john.base.room.cr.RoleCachePhoto
import com.prirazo.john.databinding.ActivityCrPreviewBinding
import com.prirazo.john.databinding.AdapterCrPhotoBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.createrole.ActivityClickHandler
import app.createrole.CreateRoleViewModel
import app.createrole.ShowStepAction
import app.image.UserUtil
import app.image.loadImage
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject
import util.FinishEvent

class CRPreviewActivity : InAppNotifyActivity<ActivityCrPreviewBinding>() {
    var initialized = false
    /**
     * The model is built through a factory whose initializer is given this activity; roleId, read
     * below for the cache lookup and for navigation, comes from this model.
     */
    val viewModel by viewModels<CreateRoleViewModel> {
        viewModelFactory { initializer<CreateRoleViewModel>(CacheIdInitializer(this@CRPreviewActivity)) }
    }

    /**
     * A missing extra counts as false. The flag picks the label of button b and is passed on to
     * CRActivity unchanged.
     */
    val isSmart by lazy { intent.getBooleanExtra("is_smart", false) }
    val photoAdapter: PhotoAdapter by lazy { PhotoAdapter() }
    val tagAdapter by lazy { CharacterItemBinder() }

    /**
     * The extras pass the current roleId as cache_id and set is_edit to true, so the opened step
     * works on the same cached role rather than a new one.
     */
    fun openCreateStep(step: Int) {
        startActivity(Intent(this, CRActivity::class.java).putExtras(
            bundleOf("step" to step, "cache_id" to viewModel.roleId, "is_edit" to true, "is_smart" to isSmart)
        ))
    }

    override fun initViews() {
        binding.llTop.clickOn()
        binding.ivReturn.clickOn { onBackPressedDispatcher.onBackPressed() }
        showLoading()

        lifecycleScope.launchSafety { InitDataCoroutine(this@CRPreviewActivity).collectRoleCache() }

        with(binding) {
            btnNext.setOnClickListener(ViewClicks.ClickListener(NavClickAction(this@CRPreviewActivity, 1)))
            tvClear.setOnClickListener(ViewClicks.ClickListener(ImageSaveAction(this@CRPreviewActivity, 1)))
            // All six views share one handler type, but each view gets its own handler instance.
            listOf(clAvatar, clName, clNsfw, clGender, clType, clPublic).forEach {
                it.setOnClickListener(ViewClicks.ClickListener(ToggleOnClickHandler(this@CRPreviewActivity, 1)))
            }
            listOf(clCharacter, clIntroduction, clKey).forEach {
                it.setOnClickListener(ViewClicks.ClickListener(ToggleOffClickHandler(this@CRPreviewActivity, 1)))
            }
            listOf(clDesc).forEach {
                it.setOnClickListener(ViewClicks.ClickListener(ModeClickHandler(this@CRPreviewActivity, 1)))
            }
            tvOn.clickOn(PreviewActionClickHandler(this@CRPreviewActivity, 1))
            tvOff.clickOn(SceneClickHandler(this@CRPreviewActivity, 1))
            tvPublicOn.clickOn(CiPreviewLambda(this@CRPreviewActivity, 1))
            tvPublicOff.clickOn(ActivityClickHandler(this@CRPreviewActivity, 0))
            listOf(clScenario1, clScenario2, clScenario3, clScenario4).forEach {
                it.setOnClickListener(ViewClicks.ClickListener(ShowStepAction(this@CRPreviewActivity)))
            }
            clPhoto.setOnClickListener(ViewClicks.ClickListener(CiClickAction(this@CRPreviewActivity, 1)))

            // View clNsfw is hidden whenever isFeatureEnabled returns true and shown otherwise.
            UserUtil.apply { clNsfw.isGone = isFeatureEnabled() }
            // For example, a smart role shows R.string.next, and any other role shows
            // R.string.submit.
            btnNext.text = getString(if (isSmart) R.string.next else R.string.submit)
            rvKeyword.layoutManager = FlexboxLayoutManager(this@CRPreviewActivity)
            rvKeyword.adapter = tagAdapter
            rvPhoto.layoutManager = LinearLayoutManager(this@CRPreviewActivity, RecyclerView.HORIZONTAL, false)
            rvPhoto.adapter = photoAdapter
        }

        lifecycleScope.launchSafety {
            // Every FinishEvent closes this screen. The collector stops with the activity's
            // lifecycle scope.
            observeEvent(FinishEvent::class.java).collectLatest { finish() }
        }

        // For a role that already exists on the server, refresh the cached photo list from it
        lifecycleScope.launchSafety {
            val dao = CreateRoleDatabase.roleCacheDao()
            // A role with no cache row, or with a createId of 0 or below, is never fetched, and
            // its cached photos stay as they are.
            dao.getById(viewModel.roleId)?.takeIf { it.createId > 0 }?.let {
                val remote = UserApiClient.api.getMyBotInfo(it.createId)
                val photos = remote.images.map { photo ->
                    var width = 0
                    var height = 0
                    // If imgDetail is missing or malformed, width and height stay 0. optInt also
                    // gives 0 when a key is absent.
                    runCatching {
                        val json = JSONObject(photo.imgDetail)
                        width = json.optInt("width")
                        height = json.optInt("height")
                    }
                    RoleCachePhoto(
                        url = photo.imgUrl,
                        id = photo.id,
                        width = width,
                        height = height
                    )
                }
                // The server list replaces the whole cached card list, including its order.
                // Entries that exist only locally are dropped.
                it.cardList = photos
                CreateRoleDatabase.roleCacheDao().insertCache(it)
            }
        }
    }

    class PhotoAdapter : BaseListAdapter<RoleCachePhoto, AdapterCrPhotoBinding>(null) {
        override fun bindItem(
            holder: BindingViewHolder,
            item: RoleCachePhoto?,
            binding: AdapterCrPhotoBinding,
            position: Int,
        ) {
            // A null item leaves the row unbound.
            item ?: return
            // A non-empty localPath is preferred. For example, localPath "" with url "u" loads
            // "u", and a failed load shows the default placeholder.
            binding.b.loadImage(item.localPath.takeIf { it.isNotEmpty() } ?: item.url, R.drawable.default_hold_normal)
        }
    }
}
