/*
 * Shows the chat background picker for one bot: an upload row on top of a list of custom
 * backgrounds, both in one ConcatAdapter. Upload taps pass VIP and size checks, then open the
 * gallery, with a storage-permission request first on older Android versions. Results come back
 * through the registered launchers to CropResultHandler, which adds the image locally and uploads
 * it on the IO dispatcher. The shared view model gives the uploaded results, which are inserted at
 * the top, and a profile observer keeps the selected background highlighted.
 */
package app.chat.background

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.ConcatAdapter
import app.api.ChatApiProvider
import app.base.ui.BaseBindingFragment
import app.base.ui.addItem
import app.chat.vm.BackgroundSetter
import app.chat.vm.BackgroundViewModel
import app.chat.vm.UploadImagesCoroutine
import app.coroutine.launchSafety
import app.dialog.showCommonAlert
import app.helper.AppPrefs
import app.image.KeyChangeListener
import app.image.ToastUtil
import app.ui.background.BackgroundSettingAdapter
import app.ui.background.BackgroundUploadAdapter
import app.util.CoroutineLauncher
import chat.dialog.BackgroundVipDialog
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.databinding.FragmentCustomBackgroundBinding
import com.prirazo.john.ui.chat.models.BackgroundItem
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * 定制背景图片页面
 */
class CustomBackgroundFragment : BaseBindingFragment<FragmentCustomBackgroundBinding>() {
    /**
     * Scoped to the activity, so the factory runs only when the activity has no instance yet;
     * bot_id is read from this fragment's arguments and defaults to 0 if absent.
     */
    private val viewModel: BackgroundViewModel by activityViewModels {
        viewModelFactory {
            initializer { BackgroundViewModel(arguments?.getInt("bot_id", 0) ?: 0) }
        }
    }

    /**
     * Launchers are registered as field initializers because registration must happen before the
     * fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        GalleryPermissionCallback(this)
    )

    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ImagePickResultCallback(this))

    val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ImageEditResultCallback(this))

    private val concatAdapter = ConcatAdapter()

    private val backgroundAdapter = BackgroundSettingAdapter(null).apply {
        selectedUrl = ""
        onSelect = { it, _ ->
            CoroutineLauncher.launch(viewModel.viewModelScope) { BackgroundSetter(viewModel, it).setBackground() }
        }
    }
    private val uploadAdapter = BackgroundUploadAdapter(
        onUploadClick = {
            when {
                // When userInfo is null, null == false is false, so the check falls through to the
                // next branch instead of showing the VIP dialog.
                AppPrefs.userInfo?.isVip() == false -> BackgroundVipDialog().show(childFragmentManager)
                // With 50 items already present, a tap only shows the limit toast.
                backgroundAdapter.items.size >= 50 -> ToastUtil.showText(getString(R.string.upload_up_limit))

                // On Q and later the picker opens directly; below Q, READ_EXTERNAL_STORAGE is
                // requested first.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> galleryLauncher.launch("image/*")
                else -> permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    )

    override fun setupViews() {
        AppPrefs.userInfo?.let {
            // Redraws the upload row once if user info is already loaded.
            uploadAdapter.notifyDataSetChanged()
        }
        AppPrefs.bindLifecycle(lifecycle, object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                // Only the "loginer" key triggers a refresh, and only while user info is non-null.
                if (key == "loginer") {
                    AppPrefs.userInfo?.let {
                        lifecycle.coroutineScope.launchSafety {
                            withContext(Dispatchers.Main) {
                                uploadAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        })
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each profile
        // change resets the highlighted URL and redraws every row.
        RobotRepositoryImpl.observeProfile(
            viewLifecycleOwner.lifecycleScope,
            viewModel.roleId
        ) { profile ->
            backgroundAdapter.selectedUrl = profile?.background
            backgroundAdapter.notifyDataSetChanged()
        }
        // Adding the upload adapter first keeps the upload row above the backgrounds.
        concatAdapter.addAdapter(uploadAdapter)
        concatAdapter.addAdapter(backgroundAdapter)
        binding.list.adapter = concatAdapter
        // Editing an item sends it to the view model's uploadRequests.
        backgroundAdapter.onItemClick = { item, _ ->
            viewModel.uploadRequests.tryEmit(item)
        }
        backgroundAdapter.onDeleteClick = { item ->
            showCommonAlert(requireActivity()) {
                title = getString(R.string.delete_custom_image)
                setConfirmButton {
                    CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
                        ChatApiProvider.api.removeDiyItems(
                            mapOf(
                                "role_id" to viewModel.roleId,
                                "diy_ids" to listOf(item.diyId)
                            )
                        )
                        // The item is removed locally only after removeDiyItems returns.
                        backgroundAdapter.removeItem(item)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchSafety {
            // New results are inserted at index 0, so the newest uploads appear first.
            viewModel.uploadResults.collectLatest { list ->
                backgroundAdapter.insertItems(0, list)
            }
        }
    }

    // Adds the cropped image to the list and uploads it off the main thread.
    suspend fun CropResultHandler(result: Intent) {
        // Without an output Uri the handler returns before anything is added.
        val imageUrl = result.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
        // Width and height are -1 when the result carries no dimensions.
        val imageWidth = result.getIntExtra("com.yalantis.ucrop.ImageWidth", -1)
        val imageHeight = result.getIntExtra("com.yalantis.ucrop.ImageHeight", -1)
        val it = BackgroundItem(imageUrl.toString())
        it.width = imageWidth
        it.height = imageHeight
        // The item appears in the list before the upload starts.
        backgroundAdapter.addItem(it)
        withContext(Dispatchers.IO) {
            app.chat.vm.UploadImagesCoroutine(viewModel, it).invoke()
        }
    }
}
