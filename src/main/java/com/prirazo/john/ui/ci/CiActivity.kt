package com.prirazo.john.ui.ci

import app.caldaria.CardOptionAdapter
import app.caldaria.ModelAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import base.BaseJohnActivity
import base.CollectionUtils
import click.ClickBinder
import com.prirazo.john.bean.CreateImageTask
import com.prirazo.john.databinding.ActivityCiBinding
import com.soleman.boylove.R
import app.util.CoroutineLauncher
import app.ci.CardModelSelectHandler
import app.ci.CiClickAction
import app.ci.CiCounterTextWatcher
import app.ci.CiDeleteAlertHandler
import app.ci.CiDialogHandler
import app.ci.CiInitParamsCoroutine
import app.ci.CiMultiClickListener
import app.ci.CiOptionClickHandler
import app.ci.CiPreviewLambda
import app.ci.CiRefreshTextWatcher
import app.ci.CiScrollKeyboardHider
import app.ci.CiScrollPaddingRunnable
import app.ci.CiSubmitRefreshTextWatcher
import app.ci.CiToggleHandler
import app.ci.CiToggleLambda
import app.ci.CiTouchListener
import app.ci.CreateImageViewModel
import app.ci.ImageSaveAction
import app.ci.MemoryNavClickHandler
import app.ci.ModeClickHandler
import app.ci.NavClickAction
import app.ci.OptionsUpdateHandler
import app.ci.PreviewActionClickHandler
import app.ci.SceneClickHandler
import app.ci.ScrollMarginUpdater
import app.ci.ToggleOffClickHandler
import app.ci.ToggleOnClickHandler
import app.chat.RequiredParam
import app.image.EdgeToEdgeUtil
import app.image.UserUtil

/**
 * Activity holding the image-creation form; its public methods are called from the bound handlers
 * and watchers as well as from its own lifecycle methods, so they change view selection states and
 * the shared view model rather than returning values.
 */
class CiActivity : BaseJohnActivity<ActivityCiBinding>() {

    var isInitialized = false

    /**
     * Activity-scoped view model shared by every method here; it holds the loaded createImage
     * data, the chosen size and page, the required parameters, the selected options and the
     * auto-queue choices.
     */
    val createViewModel: CreateImageViewModel by viewModels()

    /**
     * Filled by loadModels with either the real or the fantasy model list; subModelAdapter gets
     * the sub-models of that list's first entry.
     */
    val modelAdapter: ModelAdapter by lazy { ModelAdapter() }
    val subModelAdapter: ModelAdapter by lazy { ModelAdapter() }
    /**
     * Lazy, so the first access reads selectTags from the binding; initViews first touches it only
     * after setPureMode has set that selection, so expanded starts in step with pure mode.
     */
    val tagAdapter: CardOptionAdapter by lazy { CardOptionAdapter(null).apply {
        expanded = binding.selectTags.isSelected
        options = listOf()
    } }

    /**
     * setIntent must come first because applyTaskFromIntent reads the activity's intent; without
     * it the task from the previous intent would be applied again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // If the card data has not loaded yet, the init coroutine is started again; otherwise the
        // lists are rebuilt from the existing data and the new task is applied over them.
        if (createViewModel.createImage == null) {
            CoroutineLauncher.launch(lifecycleScope, CiInitParamsCoroutine(this, null))
        } else {
            loadModels()
            loadCardOptions()
            applyTaskFromIntent()
            createViewModel.createImage?.let {
                // Cost is the unit price times the chosen size; for example price 5 and size 3
                // gives 15 in the cost_gems string.
                binding.cmMyGems.text = getString(R.string.cost_gems, it.price * createViewModel.size)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        ClickBinder.clear(binding.contentView)
        ClickBinder.bind(binding.ivBack) { onBackPressedDispatcher.onBackPressed() }
        // Membership decides whether the bottom bar and the pure section show; for non-members
        // setPureMode(false) also forces custom mode through setMode(false).
        binding.bottomBar.isVisible = UserUtil.isMember()
        binding.pureL.isVisible = UserUtil.isMember()

        setPureMode(UserUtil.isMember())

        CoroutineLauncher.launch(lifecycleScope, CiInitParamsCoroutine(this, null))

        // The margin given to ScrollMarginUpdater is the toolbar height plus the bottom navigation
        // inset in pixels; for example 56 plus 48 gives 104.
        val toolbarHeight = binding.toolbar.height
        // From API 30 the navigation bar inset is read from the current window metrics; older
        // releases look up the system navigation_bar_height dimension and fall back to 0 when that
        // resource does not exist.
        val bottomInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            @Suppress("DEPRECATION")
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
        }
        EdgeToEdgeUtil.setupInsetsListener(this, ScrollMarginUpdater(this, toolbarHeight + bottomInset))

        binding.rlModels.adapter = modelAdapter
        binding.rlSubModels.adapter = subModelAdapter
        binding.tags.adapter = tagAdapter
        // Posted so that the runnable runs after the scroll view's pending layout pass instead of
        // during initViews.
        binding.scrollView.post(CiScrollPaddingRunnable(this))
        binding.etDescription.addTextChangedListener(CiCounterTextWatcher(this))
        binding.etHeight.addTextChangedListener(CiRefreshTextWatcher(this))
        binding.etWidth.addTextChangedListener(CiSubmitRefreshTextWatcher(this))

        ClickBinder.bind(binding.selectTags, ToggleOnClickHandler(this, 0))
        ClickBinder.bind(binding.selectUncensored, ToggleOffClickHandler(this, 0))
        ClickBinder.bind(binding.cdSize512, ModeClickHandler(this, 0))
        ClickBinder.bind(binding.cdSize640, CiOptionClickHandler(this))
        ClickBinder.bind(binding.cdSize768, PreviewActionClickHandler(this, 0))
        ClickBinder.bind(binding.cdSize896, MemoryNavClickHandler(this, 0))
        ClickBinder.bind(binding.cmRealFemale, SceneClickHandler(this, 0))
        ClickBinder.bind(binding.cmRealMale, CiToggleLambda(this, 0))
        ClickBinder.bind(binding.cmRealGroup, CiPreviewLambda(this, 0))
        ClickBinder.bind(binding.selectAutoQueue, CiMultiClickListener(this, 0))
        ClickBinder.bind(binding.selectCustom, CiDialogHandler(this, 0))
        ClickBinder.bind(binding.cmReal, CiDeleteAlertHandler(this, 0))
        ClickBinder.bind(binding.cmFantacy, CiToggleHandler(this, 0))

        modelAdapter.selectedHandler = CardModelSelectHandler(this)
        tagAdapter.changeHandler = OptionsUpdateHandler(this)

        ClickBinder.bind(binding.tvSubmit, CiClickAction(this, 0))
        ClickBinder.bind(binding.ivBack2, NavClickAction(this, 0))
        ClickBinder.bind(binding.llNsfw, ImageSaveAction(this, 0))

        binding.scrollView.setOnScrollChangeListener(CiScrollKeyboardHider(this))
        binding.scrollView.setOnTouchListener(CiTouchListener(this))
    }

    /**
     * Returns early until createImage is loaded; pure mode shows pureOptions and otherwise
     * options.
     */
    fun loadCardOptions() {
        val createImage = createViewModel.createImage ?: return

        val cardParam = createImage.cardParam
        CollectionUtils.setItems(tagAdapter, if (binding.selectTags.isSelected) cardParam.pureOptions else cardParam.options)

        // pendingImages is cleared and rebuilt so it always matches the current items; only items
        // with required == 1 are kept, along with their adapter position. For example, items
        // [a(0), b(1), c(1)] give RequiredParam entries for b at index 1 and c at index 2.
        createViewModel.pendingImages.clear()
        createViewModel.pendingImages.addAll(tagAdapter.items.toList().mapIndexedNotNull { index, it ->
            if (it.required == 1) RequiredParam(it.name, it.type, index) else null
        })
        tagAdapter.expanded = binding.selectTags.isSelected
        tagAdapter.notifyDataSetChanged()
    }

    /**
     * cmFantacy's selection chooses between the fantasy and real lists; if the chosen list is
     * empty, the sub-model list becomes empty instead of failing.
     */
    fun loadModels() {
        val createImage = createViewModel.createImage ?: return

        val models = createImage.models
        val modelList = if (binding.cmFantacy.isSelected) models.fantasyModels else models.realModels
        val subModels = modelList.getOrNull(0)?.subModels ?: listOf()

        // The selection is reset to the first entry before the new items are set, so no earlier
        // index is carried over to a shorter list.
        modelAdapter.selectedIndex = 0
        CollectionUtils.setItems(modelAdapter, modelList)

        subModelAdapter.selectedIndex = 0
        CollectionUtils.setItems(subModelAdapter, subModels)
    }

    /**
     * Does nothing when the intent has no card_task extra.
     */
    fun applyTaskFromIntent() {
        val task = intent.getParcelableExtra<CreateImageTask>("card_task") ?: return
        val detail = task.detail

        // Mode 1 turns on pure mode, but only for members; modelType 0 selects real and anything
        // else selects fantasy, and loadModels is not called from here.
        val isFantacy = detail.mode == 1
        setPureMode(isFantacy && UserUtil.isMember())
        setRealFantasy(task.modelType == 0, false)

        binding.etHeight.setText(detail.height)
        binding.etWidth.setText(detail.width)
        setCategory(detail.category)
        updateCost(task.size)

        // Deferred until rlModels processes its message queue, so it runs after the updates made
        // above.
        binding.rlModels.post(androidx.media3.common.util.b_2(1, this, task))

        // A pure style is posted to autoQueueRv for members only; non-members get neither this
        // branch nor the suggestion branch below.
        if (detail.style.contains("pure")) {
            if (UserUtil.isMember()) {
                binding.autoQueueRv.post(androidx.media3.common.util.c_2(1, this, task))
            }
        }

        // Without a pure style, each keyword group from the task is mapped to its option-type key,
        // and the adapter is left with an empty option list.
        if (!detail.style.contains("pure")) {
            tagAdapter.suggestions = mapOf(
                "type_hair_style" to detail.keywords.hairStyle,
                "type_hair_color" to detail.keywords.hairColor,
                "type_face" to detail.keywords.face,
                "type_specie" to detail.keywords.specie,
                "type_figure" to detail.keywords.figure,
                "type_breast" to detail.keywords.breast,
                "type_skin" to detail.keywords.skin,
                "type_descent" to detail.keywords.descent,
                "type_action" to detail.keywords.action,
                "type_clothes" to detail.keywords.clothes,
                "type_scenes" to detail.keywords.scenes,
                "type_angle" to detail.keywords.angle,
                "type_distance" to detail.keywords.distance,
                "type_sexual_positions" to detail.keywords.sexualPositions,
            )
            tagAdapter.options = listOf()
            tagAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The size is stored before the cost is recomputed because the price is multiplied by
     * createViewModel.size; types 1 to 4 select one of the four size cards, and any other value
     * selects none of them.
     */
    fun updateCost(type: Int) {
        createViewModel.size = type
        createViewModel.createImage?.let {
            binding.cmMyGems.text = getString(R.string.cost_gems, it.price * createViewModel.size)
        }
        binding.cdSize512.isSelected = type == 1
        binding.cdSize640.isSelected = type == 2
        binding.cdSize768.isSelected = type == 3
        binding.cdSize896.isSelected = type == 4
    }

    /**
     * Category 1 selects male, 2 female and 0 group in both the real and fantasy rows; any other
     * value selects nothing but still uses the unknown drawables, as 0 does.
     */
    fun setCategory(category: Int) {
        binding.cmRealMale.isSelected = category == 1
        binding.cmRealFemale.isSelected = category == 2
        binding.cmRealGroup.isSelected = category == 0
        binding.cmFantacyMale.isSelected = category == 1
        binding.cmFantacyFemale.isSelected = category == 2
        binding.cmFantacyGroup.isSelected = category == 0

        val realDrawable = when (category) {
            1 -> R.drawable.cr_real
            2 -> R.drawable.cr_real_female
            else -> R.drawable.cr_real_unknown
        }
        val fantasyDrawable = when (category) {
            1 -> R.drawable.cr_fantasy
            2 -> R.drawable.cr_fantasy_female
            else -> R.drawable.cr_fantacy_unknown
        }
        // Each getDrawable call returns its own Drawable object, so the four calls do not share a
        // single instance.
        binding.cmRgReal.helper_2.v(ResourcesCompat.getDrawable(resources, realDrawable, null))
        binding.cmRgReal.helper_2.w(ResourcesCompat.getDrawable(resources, realDrawable, null))
        binding.cmRgFantacy.helper_2.v(ResourcesCompat.getDrawable(resources, fantasyDrawable, null))
        binding.cmRgFantacy.helper_2.w(ResourcesCompat.getDrawable(resources, fantasyDrawable, null))
        // The category is also kept as the view model's page.
        createViewModel.page = category
    }

    /**
     * Exactly one of the two selectors is selected; auto-queue mode shows autoQueueRv and hides
     * the custom layout.
     */
    fun setMode(isAutoQueue: Boolean) {
        binding.selectAutoQueue.isSelected = isAutoQueue
        binding.selectCustom.isSelected = !isAutoQueue
        binding.llCustom.isGone = isAutoQueue
        binding.autoQueueRv.isVisible = isAutoQueue
    }

    fun setPureMode(isPure: Boolean) {
        binding.selectTags.isSelected = isPure
        binding.selectUncensored.isSelected = !isPure
        binding.pureL.isVisible = isPure
        // Turning pure mode off also forces custom mode, so auto-queue mode is only left on
        // together with pure mode; turning it on leaves the mode unchanged.
        if (!isPure) setMode(false)
    }

    /**
     * The real and fantasy views always get opposite selections; the models are reloaded only when
     * reloadModels is true.
     */
    fun setRealFantasy(isReal: Boolean, reloadModels: Boolean) {
        binding.cmRgReal.isSelected = isReal
        binding.cmReal.isSelected = isReal
        binding.cmFantacy.isSelected = !isReal
        binding.cmRgFantacy.isSelected = !isReal
        if (reloadModels) loadModels()
    }

    companion object {
        @JvmStatic
        fun updateSubmitState(activity: CiActivity) {
            // Empty or non-numeric text becomes 0, which fails both ranges.
            val h = activity.binding.etHeight.text.toString().toIntOrNull() ?: 0
            val w = activity.binding.etWidth.text.toString().toIntOrNull() ?: 0
            // Both bounds are inclusive: a height of 18 or 100 passes and 17 fails, while a width
            // of 300 passes and 301 fails.
            val heightValid = h in 18..100
            val widthValid = w in 100..300

            val isAuto = activity.binding.selectAutoQueue.isSelected
            // Description length only counts in auto-queue mode, where 30 characters or more fail;
            // in custom mode any length passes.
            val descValid = !(isAuto && activity.binding.etDescription.text.toString().length >= 30)

            var fieldsValid = true
            // In custom mode, every required parameter needs a non-empty selection under its type,
            // and the first missing one stops the loop; an empty pendingImages list passes.
            if (!isAuto) {
                for (param in activity.createViewModel.pendingImages) {
                    val values = activity.createViewModel.selectedOptions[param.type]
                    if (values.isNullOrEmpty()) {
                        fieldsValid = false
                        break
                    }
                }
            }

            // Auto-queue mode needs at least one auto-queue choice.
            val categoryValid = !(isAuto && activity.createViewModel.selectedAutoQueue.isEmpty())

            activity.binding.tvSubmit.isSelected = heightValid && widthValid && descValid && fieldsValid && categoryValid
        }
    }
}
