/*
 * Lets the user choose an image, a scene and a pose, then submits them together as one
 * ShotSubmitReq through the view model. The image comes from a saved default or a picker launcher,
 * and callback classes write the result back into viewModel.imageUri and the binding views. Scene
 * and pose lists arrive through viewModel.events and fill two adapters, whose selected positions
 * are read at submit time. Submitting starts the request in a coroutine and at once replaces the
 * content with DuetResultFragment.
 */
package com.prirazo.john.ui.elvara

import app.duet.scene.ShapeSceneAdapter
import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.base.ui.InAppNotifyActivity
import app.base.ui.setItems
import app.click.ClickBinder
import coil.load
import com.prirazo.john.bean.ShotSubmitReq
import com.prirazo.john.databinding.ActivityDuetShotBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import duet.ContentPickResultCallback
import app.elvara.callbacks.DuetResultFragment
import app.elvara.callbacks.DuetSceneDialog
import app.elvara.callbacks.DuetShotResultCallback
import app.elvara.callbacks.DuetShotScrollAction
import app.elvara.callbacks.ImagePickResultCallback
import duet.SelectToggleListener
import kotlinx.coroutines.flow.collectLatest
import app.helper.AppPrefs
import app.image.ToastUtil
import app.robot.vm.DuetShotViewModel

class DuetShotActivity : InAppNotifyActivity<ActivityDuetShotBinding>() {

    /**
     * The factory registers DuetShotActivityInitializer(this) for DuetShotViewModel, so that
     * initializer builds the view model on first access instead of the default factory.
     */
    val viewModel: DuetShotViewModel by viewModels(
        factoryProducer = {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(DuetShotViewModel::class, DuetShotActivityInitializer(this))
            builder.build()
        }
    )
    /**
     * Scenes and poses use separate adapter instances, so each list keeps its own items and its
     * own selected position.
     */
    val sceneAdapter by lazy { ShapeSceneAdapter() }
    val poseAdapter by lazy { ShapeSceneAdapter() }

    override fun initViews() {
        ClickBinder.setup(binding.k)
        ClickBinder.bindClick(binding.b) {
            finish()
        }
        // With no app config loaded, the cost is shown as 0.
        binding.h.text = getString(
            R.string.cost_gems,
            AppPrefs.getAppConfig()?.coShotCost ?: 0,
        )
        // Preselect the image the user saved as default last time
        if (AppPrefs.defaultCoShotImage.isNotEmpty()) {
            viewModel.imageUri = Uri.parse(AppPrefs.defaultCoShotImage)
            binding.d.load(viewModel.imageUri) {
                placeholder(R.drawable.default_hold_avatar)
                error(R.drawable.default_hold_avatar)
            }
            // Uri.parse returns a non-null Uri, so on this path the submit view starts enabled.
            binding.j.isEnabled = viewModel.imageUri != null
            binding.c.isSelected = true
        }
        binding.c.setOnClickListener(SelectToggleListener())
        binding.f.adapter = sceneAdapter
        binding.e.adapter = poseAdapter
        lifecycleScope.launchSafety {
            // collectLatest cancels the handling of an older emission when a newer one arrives,
            // and each event replaces both lists.
            viewModel.events.collectLatest {
                sceneAdapter.setItems(it.scenes)
                poseAdapter.setItems(it.poses)
            }
        }
        ClickBinder.bindClick(binding.d) {
            // From Android 10 on the content picker needs no storage permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentLauncher.launch("image/*")
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        ClickBinder.bindClick(binding.i) {
            showSceneDialog(true)
        }
        ClickBinder.bindClick(binding.g) {
            showSceneDialog(false)
        }
        ClickBinder.bindClick(binding.j) {
            // imageUri stays null until a default image or a picked image has been set.
            if (viewModel.imageUri == null) {
                ToastUtil.showText(getString(R.string.upload_image_required))
            } else {
                // getOrNull turns a selected position outside the list into id 0. For example,
                // position 3 with only two poses loaded sends poseId 0, and the scene id is
                // handled the same way.
                val req = ShotSubmitReq(
                    botId = viewModel.roleId,
                    uri = viewModel.imageUri,
                    poseId = poseAdapter.items.toList()
                        .getOrNull(poseAdapter.selectedPosition)?.id ?: 0,
                    sceneId = sceneAdapter.items.toList()
                        .getOrNull(sceneAdapter.selectedPosition)?.id ?: 0,
                    setDefault = binding.c.isSelected,
                )
                // submit runs in lifecycleScope, so it is cancelled if the activity is destroyed.
                // The fragment swap below does not wait for it.
                lifecycleScope.launchSafety {
                    viewModel.submit(req)
                }
                // commitNowAllowingStateLoss applies the replacement synchronously and does not
                // throw if the state was already saved.
                supportFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    DuetResultFragment(),
                    "DuetResultFragment"
                ).commitNowAllowingStateLoss()
            }
        }
    }

    fun showSceneDialog(isScene: Boolean) {
        val selectedPosition = if (isScene) {
            sceneAdapter.selectedPosition
        } else {
            poseAdapter.selectedPosition
        }
        // The dialog receives the list type, the role id and the current selection. Its choice
        // comes back through a DuetShotScrollAction built with the same isScene flag.
        val dialog = DuetSceneDialog()
        dialog.arguments = bundleOf(
            "isScene" to isScene,
            "bot_id" to viewModel.roleId,
            "selectP" to selectedPosition,
        )
        dialog.onSceneSelected = DuetShotScrollAction(this, isScene)
        dialog.show(supportFragmentManager)
    }

    /**
     * The launchers are property initializers, so they are registered during construction, before
     * the activity starts, as registerForActivityResult requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ImagePickResultCallback(this))
    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DuetShotResultCallback(this))

    val contentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ContentPickResultCallback(this))
}
