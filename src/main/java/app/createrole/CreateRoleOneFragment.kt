/*
 * Drives the first step of role creation. It mirrors the activity-wide role cache from
 * CreateRoleViewModel into the form, tracks the chosen cover path in imagePath (a picked picture
 * goes through the crop screen first), and writes the form back to the cache when b is clicked.
 * Two coroutines run on the view lifecycle: one sets a bottom margin from (height, isShow) events,
 * the other refills the fields on every role cache emission. Gender, nsfw, shared and greeting
 * choices are view selection state until b writes them with the name and cover.
 * updateSubmitButton runs again after each cache emission, text edit and crop result, so the
 * enabled state of b stays current.
 */
package app.createrole

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import app.base.ui.BaseBindingFragment
import app.click.bind
import app.image.UserUtil
import com.prirazo.john.databinding.FragmentCreateRoleOneBinding
import com.soleman.boylove.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CreateRoleOneFragment :
    BaseBindingFragment<FragmentCreateRoleOneBinding>() {

    /**
     * activityViewModels scopes this to the host activity, so every fragment of that activity
     * shares one instance and the same role cache.
     */
    private val viewModel by activityViewModels<CreateRoleViewModel>()

    /**
     * 上传的头像
     */
    var imagePath = ""

    /**
     * 存储权限
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), GalleryResultCallback2(this))


    /**
     * 裁剪结果通道
     */
    val cropResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            lifecycleScope.launch {

                // Without a result Intent the handler stops early, leaving imagePath and the
                // loaded image as they were.
                val cropResultData = result.data ?: return@launch

                val resultUri = cropResultData.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")

                // Only the path part of the output Uri is kept. A missing extra yields an empty
                // string, which keeps b disabled.
                imagePath = resultUri?.path ?: ""

                binding.j.load(imagePath)

                updateSubmitButton()
            }
        }

    /**
     * 选择图片
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ImageEditResultCallback2(this))


    @SuppressLint("SetTextI18n")
    override fun setupViews() {

        binding.c.visibility = if (!UserUtil.isFeatureEnabled()) View.VISIBLE else View.GONE

        viewLifecycleOwner.lifecycleScope.launch {

            // repeatOnLifecycle cancels this collection when the view falls below STARTED and
            // restarts it on return, so margin changes only apply while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.saveEventsFlow.collect { eventData ->
                    val (height, isShow) = eventData

                    // When isShow is true, the margin is the event height minus the navigation bar
                    // inset, the height of b and a 10dp gap. For example, height 900, inset 126, b
                    // height 144 and density 3 give 900 - 126 - 144 - 30 = 600. When isShow is
                    // false, the margin returns to 0.
                    binding.k.layoutParams = (binding.k.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = if (isShow) {
                            val systemBarsInsetHeight = requireActivity().let {
                                // API 30 and above read the navigation bar inset from the current
                                // window metrics. Older releases look up the framework dimen and
                                // use 0 if it is absent.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    it.windowManager.currentWindowMetrics.windowInsets.getInsets(
                                        WindowInsets.Type.navigationBars()
                                    ).bottom
                                } else {
                                    val resourceId = it.resources.getIdentifier(
                                        "navigation_bar_height",
                                        "dimen",
                                        "android"
                                    )
                                    if (resourceId != 0) it.resources.getDimensionPixelSize(
                                        resourceId
                                    ) else 0
                                }
                            }

                            // Converts 10dp to pixels with the system density. Adding 0.5f before
                            // toInt rounds to nearest, so density 2.75 gives 27.5, which becomes
                            // 28.
                            val px = 10 * Resources.getSystem().displayMetrics.density

                            (height - systemBarsInsetHeight - binding.b.height - (px + 0.5f).toInt())
                        } else {
                            0
                        }
                    }
                }
            }
        }

        // 按钮下一步
        binding.b.apply {

            // isDirty picks edit mode. The label reads preview, and a click finishes the activity
            // instead of advancing the step.
            text = if (viewModel.isDirty) {
                getString(R.string.preview)
            } else {
                getString(R.string.next)
            }

            bind {

                // The form's name, cover, gender, public, NSFW and category go into the cache.
                // This update must come before finish or incrementStep so later steps see them.
                viewModel.updateRoleCache(RoleFieldCacheAction(this@CreateRoleOneFragment))

                // 编辑模式 直接返回
                if (viewModel.isDirty) {
                    activity?.finish()
                } else {
                    viewModel.incrementStep()
                }
            }
        }

        // 选择头像
        binding.j.bind {

            val activityWindow = requireActivity().window

            val mSoftKeyboardManager = activityWindow.decorView

            // API 30 and above hide the IME through the decor view's insets controller. Older
            // releases use InputMethodManager inside runCatching, so a failed lookup cannot abort
            // the click.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mSoftKeyboardManager.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                runCatching {
                    (mSoftKeyboardManager.context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(mSoftKeyboardManager.windowToken, 0)
                }
            }

            // From Q onward the picker opens directly with an image MIME filter. Earlier releases
            // only request READ_EXTERNAL_STORAGE at this point.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imagePickerLauncher.launch("image/*")
            } else {
                permissionLauncher.launch(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }

        // 收集更新视图
        viewLifecycleOwner.lifecycleScope.launch {

            // This collection is not bound to repeatOnLifecycle, so it runs until the view
            // lifecycle ends. collectLatest drops unfinished work when a newer role arrives. Each
            // emission overwrites imagePath with the cached cover.
            viewModel.roleCacheStateFlow.collectLatest { roleData ->

                binding.d.setText(roleData.nickName)

                imagePath = roleData.avatar

                // 存在头像引用 直接缓存
                if (!roleData.avatar.isBlank()) {
                    binding.j.load(roleData.avatar)
                }

                // 性别
                selectRole(roleData.gender)

                // nsfw
                val isNSFW = roleData.nsfw

                // isShared
                val isShared = roleData.isPublic

                // isGreeting
                val isGreeting = roleData.category == 2

                // Each option is a pair of views kept opposite: q/p for nsfw and s/r for shared. t
                // and h follow category == 2, while m and e are selected for any other value.
                binding.q.isSelected = isNSFW
                binding.p.isSelected = !isNSFW

                binding.s.isSelected = isShared
                binding.r.isSelected = !isShared

                binding.t.isSelected = isGreeting
                binding.h.isSelected = isGreeting

                binding.m.isSelected = !isGreeting
                binding.e.isSelected = !isGreeting

                // 初始化更新一遍
                updateSubmitButton()
            }
        }

        // 字数统计
        binding.d.addTextChangedListener(object : TextWatcher {
            // The counter shows the length over a fixed 50, e.g. 12 characters gives "12/50". The
            // setText from the cache collector also fires this method.
            override fun afterTextChanged(text: Editable?) {
                // 实时更新字数
                binding.l.text = (text?.length ?: 0).toString().plus("/").plus("50")
                // 更新下一步提交按钮状态
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 设置男女人物
        binding.g.bind { selectRole(1) }
        // g selects gender 1, f selects gender 2 and i selects gender 0. Each call also swaps the
        // drawables on t and m.
        binding.f.bind { selectRole(2) }
        binding.i.bind { selectRole(0) }

        // 切换写实/幻想
        binding.h.bind {

            // These toggles change selection state only. Nothing here writes to the role cache.
            // Either choice also forces the shared pair to r.
            binding.h.isSelected = true
            binding.t.isSelected = true

            binding.e.isSelected = false
            binding.m.isSelected = false

            binding.s.isSelected = false
            binding.r.isSelected = true
        }

        binding.e.bind {

            binding.h.isSelected = false
            binding.t.isSelected = false

            binding.e.isSelected = true
            binding.m.isSelected = true


            binding.s.isSelected = false
            binding.r.isSelected = true
        }

        // 切换NSFW状态
        binding.q.bind {
            // q and p are kept mutually exclusive, and the s/r handlers below work the same way.
            binding.q.isSelected = true
            binding.p.isSelected = !true
        }
        binding.p.bind {
            binding.q.isSelected = !true
            binding.p.isSelected = true
        }

        // 切换Shared状态
        binding.s.bind {
            binding.s.isSelected = true
            binding.r.isSelected = !true
        }
        binding.r.bind {
            binding.s.isSelected = !true
            binding.r.isSelected = true
        }
    }

    /**
     * Selects the pair matching gender (1: g/o, 2: f/n, 0: i/u) and picks matching real and
     * fantasy drawables for t and m. Any value other than 1 or 2 uses the unknown drawables, but
     * only 0 selects a pair, so 3 selects none.
     */
    private fun CreateRoleOneFragment.selectRole(gender: Int) {
        binding.g.isSelected = gender == 1
        binding.o.isSelected = gender == 1

        binding.f.isSelected = gender == 2
        binding.n.isSelected = gender == 2

        binding.i.isSelected = gender == 0
        binding.u.isSelected = gender == 0

        val real = when (gender) {
            1 -> R.drawable.cr_real
            2 -> R.drawable.cr_real_female
            else -> R.drawable.cr_real_unknown
        }

        val fantasy = when (gender) {
            1 -> R.drawable.cr_fantasy
            2 -> R.drawable.cr_fantasy_female
            else -> R.drawable.cr_fantacy_unknown
        }

        // The real drawable id goes to both v and w of t's helper, and the fantasy id goes to both
        // of m's helper. Each call resolves its own drawable.
        binding.t.helper.setIconNormal(
            ResourcesCompat.getDrawable(
                resources,
                real,
                null
            )
        )

        binding.t.helper.setIconSelected(
            ResourcesCompat.getDrawable(
                resources,
                real,
                null
            )
        )

        binding.m.helper.setIconNormal(
            ResourcesCompat.getDrawable(
                resources,
                fantasy,
                null
            )
        )

        binding.m.helper.setIconSelected(
            ResourcesCompat.getDrawable(
                resources,
                fantasy,
                null
            )
        )

    }


    /**
     * Enabled only with a non-empty imagePath and a nickname that is not null or blank. A
     * whitespace-only nickname keeps it disabled.
     */
    fun CreateRoleOneFragment.updateSubmitButton() {
        binding.b.isEnabled = imagePath.isNotEmpty() && !binding.d.text.isNullOrBlank()
    }
}
