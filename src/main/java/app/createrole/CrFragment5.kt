/*
 * Runs the photo step of role creation: a two-column grid whose first cell is an add button,
 * followed by the role's photos, which can be reordered by drag, made the default or removed.
 * Adding a photo goes through a permission request, the system content picker and a square UCrop
 * editor, and the cropped file's path and size are appended to the photo adapter. The view model's
 * state flows refill the photo list and the per-position prices, and the photo list is written
 * back to the role cache before saving, previewing or stepping back.
 */
package app.createrole

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBindingFragment
import app.bus.FlowBus
import app.bus.post
import app.click.click
import app.coroutine.launchSafety
import app.util.RefreshCacheEvent
import app.util.RefreshEvent
import coil.imageLoader
import coil.request.ImageRequest
import com.prirazo.john.bean.CreatePhotoPrice
import com.prirazo.john.base.room.cr.RoleCachePhoto
import com.prirazo.john.databinding.AdapterCreateRoleCardBinding
import com.prirazo.john.databinding.FragmentCreateRoleFiveBinding
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.ci.CiTaskActivity
import com.prirazo.john.ui.cr.CRPreviewActivity
import com.prirazo.john.ui.cr.CrListActivity
import com.soleman.boylove.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity.ALL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections

/**
 * Shares CreateRoleViewModel with its activity, so the photos and flags it reads outlive this
 * fragment.
 */
class CrFragment5: BaseBindingFragment<FragmentCreateRoleFiveBinding>() {
    val viewModel by activityViewModels<CreateRoleViewModel>()

    /**
     * Set while a save is running so repeated taps on c cannot start a second save; it is cleared
     * in the finally block whether the save succeeds or throws.
     */
    var submitting = false

    val photoAdapter by lazy { PhotoAdapter {} }

    /**
     * A single-cell adapter placed before the photos; tapping its cell starts the permission, pick
     * and crop chain.
     */
    private val addButtonAdapter by lazy {
        AddButtonAdapter {
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        }
    }

    /**
     * Launchers are created as property initializers because registerForActivityResult must be
     * called before the fragment is started. The lambda reads pickImageLauncher only when a result
     * arrives, by which point that later property is set.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            pickImageLauncher.launch("image/*")
        }
    }

    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            // Every crop writes to its own file in the cache directory.
            val file = File(requireContext().cacheDir, "local_crop_${System.currentTimeMillis()}.jpg")
            val destUri = Uri.fromFile(file)

            val options = UCrop.Options().apply {
                setAllowedGestures(ALL, ALL, ALL)
                setMaxScaleMultiplier(5f)
                setImageToCropBoundsAnimDuration(666)
                setFreeStyleCropEnabled(false)
                setHideBottomControls(true)
                setStatusBarColor(requireContext().getColor(R.color.dark))
                setControlsButtonsAndTextsColor(true,requireContext().getColor(R.color.black),requireContext().getColor(R.color.black))
            }

            // Forces a 1:1 crop so each photo fills a square grid cell.
            val uCrop = UCrop.of(uri, destUri)
                .withAspectRatio(1f, 1f)
                .withOptions(options)

            editResultLauncher.launch(uCrop.getIntent(requireContext()))
        }
    }

    /**
     * Returns without acting when the crop activity comes back with no data intent.
     */
    val editResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        cropResultAction(result,result.data ?: return@registerForActivityResult)
    }

    /**
     * Posts both refresh events before opening the list so that screen can reload its data.
     * CLEAR_TOP with SINGLE_TOP brings an existing list activity forward and removes the
     * activities above it, instead of stacking a new copy.
     */
    fun openCrList() {
        FlowBus.post(RefreshEvent)
        FlowBus.post(RefreshCacheEvent)
        val activity = requireActivity()
        val intent = Intent(activity, CrListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtras(bundleOf("public" to viewModel.roleCache.isPublic))
        activity.startActivity(intent)
    }

    override fun initializeViews() {
        // ConcatAdapter keeps the add cell at grid position 0 and the photos after it.
        binding.f.layoutManager = GridLayoutManager(requireContext(),2,GridLayoutManager.VERTICAL,false)
        binding.f.adapter = ConcatAdapter(
            addButtonAdapter,
            photoAdapter
        )

        // Drags are handled against photoAdapter alone; the add cell is not part of its list.
        val callback = ReorderCallback(photoAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.f)

        // Only when isDirty does the label on c switch between submit and preview; otherwise the
        // layout's text is kept.
        if(viewModel.isDirty){
            binding.c.text = getString(if (viewModel.isPending) R.string.submit else R.string.preview)
        }

        binding.c.click {
            if (submitting) {
                return@click
            }
            // Copies the current photo order into the role cache first, so save and preview both
            // see reordering and removals.
            viewModel.updateRoleCache { builder ->
                builder.cardList = photoAdapter.photos.toList()
            }
            if (viewModel.isPending) {
                submitting = true
                val submitDialog = SubmitDialogFragment()
                submitDialog.show(parentFragmentManager)
                // If the save throws, the dialog is dismissed and a failure toast is shown, and
                // the user stays on this screen to retry.
                viewLifecycleOwner.lifecycleScope.launchSafety {
                    try {
                        viewModel.validateAndSave()
                        submitDialog.dismiss()
                        Toast.makeText(requireContext(), "角色生成成功，请等待审核", Toast.LENGTH_SHORT).show()
                        openCrList()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        submitDialog.dismiss()
                        Toast.makeText(requireContext(), "角色保存失败，重试", Toast.LENGTH_SHORT).show()
                    } finally {
                        submitting = false
                    }
                }
            } else {
                // With isPending false, a dirty role just closes the activity, while a clean one
                // opens the preview for viewModel.roleId.
                if (viewModel.isDirty) {
                    activity?.finish()
                } else {
                    val intent = Intent(context, CRPreviewActivity::class.java)
                    intent.putExtras(bundleOf("cache_id" to viewModel.roleId))
                    startActivity(intent)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the whole photo list with cardList; c is enabled only when
            // that list is not empty.
            viewModel.roleCacheStateFlow.collectLatest {
                photoAdapter.photos.clear()
                photoAdapter.photos.addAll(it.cardList)
                photoAdapter.notifyDataSetChanged()
                binding.c.isEnabled = (it.cardList.isNotEmpty())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchSafety {
            // Prices are matched to photos by position, so a rebind of every item is needed when
            // they change.
            viewModel.photoConfigStateFlow.collectLatest {
                photoAdapter.prices = it.prices
                photoAdapter.notifyDataSetChanged()
            }
        }
        binding.e.click {
            val intent = Intent(context, CiActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        binding.d.click {
            val intent = Intent(context, CiTaskActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        // A dirty role leaves through the normal back handling; otherwise photos are saved into
        // the cache before going back one step.
        binding.b.click {
            if (viewModel.isDirty) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                viewModel.updateRoleCache { builder ->
                    builder.cardList = photoAdapter.photos.toList()
                }
                viewModel.decrementStep()
            }
        }
    }

    inner class AddButtonAdapter(
        val onAddClick: () -> Unit
    ) : RecyclerView.Adapter<AddButtonAdapter.AddViewHolder>() {
        inner class AddViewHolder(val binding: AdapterCreateRoleCardBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddViewHolder {
            val binding = AdapterCreateRoleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AddViewHolder, position: Int) {
            holder.binding.apply {
                j.background = ContextCompat.getDrawable(requireContext(),R.drawable.cr_card_upload)
                c.visibility = GONE
                b.visibility = GONE
                i.visibility = GONE

                j.click {
                    onAddClick()
                }
            }
        }

        /**
         * Always exactly one cell.
         */
        override fun getItemCount(): Int = 1
    }

    /**
     * Allows dragging in all four directions to suit the grid and turns swiping off by passing 0.
     */
    class ReorderCallback(
        private val targetAdapter: PhotoAdapter
    ) : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
        0
    ) {

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // bindingAdapterPosition is the index inside photoAdapter, not inside the
            // ConcatAdapter, so it indexes photos directly without adjusting for the add cell.
            if (viewHolder.bindingAdapter !== targetAdapter || target.bindingAdapter !== targetAdapter) return false
            val fromPos = viewHolder.bindingAdapterPosition
            val toPos = target.bindingAdapterPosition
            val list = targetAdapter.photos
            if (fromPos == toPos) return true
            // Bubble the dragged item step by step to its new position
            val steps = if (fromPos < toPos) (fromPos until toPos) else (fromPos downTo toPos + 1)
            // Adjacent swaps shift the items in between by one. For example, moving from 1 to 3
            // swaps (1,2) then (2,3), so the dragged item ends at 3 and the old items 2 and 3 move
            // to 1 and 2.
            steps.forEach { step ->
                val offset = if (fromPos < toPos) step + 1 else step - 1
                Collections.swap(list, step, offset)
            }
            targetAdapter.notifyItemMoved(fromPos, toPos)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // No-op
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // A full rebind after the drop refreshes position-based content, such as the default
            // marker on position 0 and the prices.
            targetAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reads the output URI from UCrop's result and keeps only its file path. The width and height
     * default to -1 when the extras are missing.
     */
    fun cropResultAction(result: ActivityResult, data: Intent) {
        val resultUri = result.data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI) ?: return
        val uri = resultUri.path ?: return

        val width = data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, -1)
        val height = data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, -1)

        this@CrFragment5.photoAdapter.apply {
            val item = RoleCachePhoto(
                localPath = uri,
                width = width,
                height = height
            )
            // Appends to the end, so a new photo only becomes the default when the list was empty.
            photos.add(item)
            notifyItemInserted(photos.size - 1)
            notifyItemChanged(photos.size - 1,1)
            binding.c.isEnabled = (photos.isNotEmpty())
        }
        binding.c.isEnabled = (photoAdapter.photos.isNotEmpty())
    }

    inner class PhotoAdapter(
        val onRemoveCallback: () -> Unit
    ) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

        /**
         * Its order is the saved order, and index 0 is treated as the default photo.
         */
        val photos = mutableListOf<RoleCachePhoto>()

        /**
         * Indexed in parallel with photos; positions beyond its size show no price.
         */
        var prices = listOf<CreatePhotoPrice>()

        val fragment: CrFragment5 get() = this@CrFragment5

        inner class PhotoViewHolder(val binding: AdapterCreateRoleCardBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val binding = AdapterCreateRoleCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PhotoViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val binding = holder.binding
            val urlOrPath = binding.j
            val default = binding.c
            val hot = binding.i

            // Uses the local file path when one is set and falls back to url only when the path is
            // empty.
            val imageData = photos[position].run { localPath.ifEmpty { url } }

            val imageLoader = urlOrPath.context.imageLoader
            imageLoader.enqueue(
                ImageRequest.Builder(urlOrPath.context)
                    .data(data = imageData)
                    .target(urlOrPath)
                    .build()
            )

            // Example: gem 5 and intimacy 0 show d with "5", hide g, and hide both i and f, which
            // are shown only when both values are positive.
            if (position < prices.size) {
                val value = prices[position]
                val gem = value.gem
                val intimacy = value.intimacy
                binding.i.setVisibility(if (gem > 0 && intimacy > 0) VISIBLE else GONE)
                binding.d.setVisibility(if (gem > 0) VISIBLE else GONE)
                binding.e.setText(gem.toString())
                binding.f.setVisibility(if (gem > 0 && intimacy > 0) VISIBLE else GONE)
                binding.g.setVisibility(if (intimacy > 0) VISIBLE else GONE)
                binding.h.setText(intimacy.toString())
            } else {
                // Without a price entry only i is hidden; d, e, f, g and h lie inside it, so what
                // they showed before stays out of sight.
                hot.visibility = GONE
            }

            // Only the first photo is marked selected, matching the move-to-front action below.
            default.isSelected = (position == 0)

            default.click {
                // Move the tapped photo to the front so it becomes the default one
                val photo = photos.removeAt(position)
                photos.add(0, photo)
                notifyDataSetChanged()
            }
            // Removes the photo at the bound position, then rebinds every item after it so their
            // positions and default marker stay current. onRemoveCallback runs only once the last
            // photo is gone.
            binding.b.click {
                photos.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, photos.size - position, false)
                this@CrFragment5.binding.c.isEnabled = (photos.isNotEmpty())
                if (photos.isEmpty()) onRemoveCallback()
            }
        }

        override fun getItemCount(): Int = photos.size
    }
}
