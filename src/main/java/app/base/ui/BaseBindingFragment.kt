/*
 * Base fragment whose view is a ViewBinding inflated by reflection from the subclass's first type
 * argument (through ReflectionViewBindingProvider). The binding is made in onCreateView and kept
 * after onDestroyView until the next onCreateView, so work that finishes after the view is gone
 * (a form written into a draft once its step has been replaced) still reads its fields; onViewCreated
 * runs setupViews, then initializeViews, so a subclass overrides either or both (list bases set up
 * their list in setupViews). onVisibilityChanged follows onResume/onPause.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null

    /**
     * 当前视图的 binding，onCreateView 之后可用（视图销毁后仍保留到下一次 onCreateView）。
     */
    @get:JvmName("binding")
    val binding: VB
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName} 的 binding 尚未创建或已销毁")

    fun getBinding(): VB = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb = ReflectionViewBindingProvider<VB>(javaClass).inflate2(inflater)
        _binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        onVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onVisibilityChanged(false)
    }

    /**
     * 初始化视图，在 initializeViews 之前运行。
     */
    open fun setupViews() {}

    open fun initializeViews() {}

    /**
     * 页面可见性变化：onResume 时为 true，onPause 时为 false
     */
    open fun onVisibilityChanged(visible: Boolean) {}
}
