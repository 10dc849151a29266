/*
 * Dialog previewing a moment's images: showFragment swaps child fragments in
 * R.id.fragment_container, and binding.d pops in with an overshooting scale once resumed.
 * displayMode chooses the animStyle given to MomentPageHolder children during each swap.
 */
package app.moment

import app.chat.MomentCardGalleryFragment
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingDialogFragment
import app.note.editor.ActionClickHandler
import app.note.editor.ClickHandler
import app.note.editor.ToggleClickHandler
import app.click.ClickAdapter
import com.prirazo.john.bean.MomentImage
import com.prirazo.john.databinding.FragmentMomentCardPreview2Binding
import com.soleman.boylove.R

class MomentCardPreviewFragment : BaseBindingDialogFragment<FragmentMomentCardPreview2Binding>() {
    /**
     * Empty list when arguments or the key are missing, so children still get an images argument.
     */
    private val images by lazy {
        arguments?.getParcelableArrayList<MomentImage>("images") ?: listOf<MomentImage>()
    }
    private val hideActions by lazy {
        arguments?.getBoolean("hideAct", false) ?: false
    }
    var displayMode = 0

    override fun getDialogHeight(): Int = -1

    override fun initViews() {
        binding.e.setOnClickListener(ClickAdapter.Listener(ClickHandler(1, this)))
        // INVISIBLE rather than GONE keeps their layout space.
        binding.b.visibility = if (hideActions) View.INVISIBLE else View.VISIBLE
        binding.e.visibility = if (hideActions) View.INVISIBLE else View.VISIBLE
        binding.b.setOnClickListener(ClickAdapter.Listener(ActionClickHandler(this, 1)))
        binding.c.setOnClickListener(ClickAdapter.Listener(ToggleClickHandler(this, 1)))
        showFragment(MomentCardGalleryFragment::class.java)
        // Starts only once resumed; the scale runs 0 to 1 over 500 ms, briefly overshooting past
        // 1.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = OvershootInterpolator(1.3f)
                duration = 500L
                addUpdateListener(ScaleAnimatorListener(this@MomentCardPreviewFragment))
            }.start()
        }
    }

    fun showFragment(fragmentClass: Class<out Fragment>) {
        // Children are tagged with their class name on add, so this finds a prior instance;
        // otherwise a new one is built via its no-arg constructor.
        val fragment = childFragmentManager.findFragmentByTag(fragmentClass.name) ?: run {
            val momentImage = images.firstOrNull()
            val chatRec = momentImage?.chatRec ?: listOf()
            fragmentClass.newInstance().apply {
                arguments = bundleOf("images" to images, "records" to ArrayList(chatRec))
            }
        }
        val transaction = childFragmentManager.beginTransaction()
        for (existing in childFragmentManager.fragments) {
            // Other visible children are hidden and capped at STARTED, leaving only the target
            // RESUMED.
            if (existing != fragment && existing.isVisible) {
                transaction.hide(existing).setMaxLifecycle(existing, Lifecycle.State.STARTED)
                if (existing is AnimatedFragment<*>) {
                    // displayMode 1 gives style 4; any other value, e.g. 0, gives 3.
                    existing.animStyle = if (displayMode == 1) 4 else 3
                }
            }
        }
        if (fragment is AnimatedFragment<*>) {
            fragment.animStyle = if (displayMode == 1) 4 else 3
        }
        if (fragment.isAdded) {
            transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        } else {
            transaction.add(R.id.fragment_container, fragment, fragment.javaClass.name)
        }
        // Synchronous, so a following call's tag lookup and fragments list already reflect this
        // change.
        transaction.commitNowAllowingStateLoss()
    }
}
