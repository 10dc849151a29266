/*
 * Base DialogFragment whose content is a ViewBinding inflated by reflection from the subclass's
 * first type argument. The dialog has no title and a transparent window; onStart sizes the window
 * from getDialogWidth/getDialogHeight and docks it to the bottom when isBottomSheet is true.
 * onViewCreated hands over to initViews (default: initializeViews). dismissListener is told when
 * the dialog goes away, whatever closed it.
 */
package app.base.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * 弹窗关闭回调
     */
    interface OnDismissCallback {
        fun onDismissed()
    }

    var dismissListener: OnDismissCallback? = null

    private var _binding: VB? = null

    @get:JvmName("binding")
    val binding: VB
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName} 的 binding 尚未创建或已销毁")

    fun getBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb = ReflectionViewBindingProvider<VB>(javaClass).inflate2(inflater)
        _binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(getDialogWidth(), getDialogHeight())
        window.setGravity(if (isBottomSheet()) Gravity.BOTTOM else Gravity.CENTER)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismissed()
    }

    /**
     * 初始化视图，默认转给 initializeViews。
     */
    open fun initViews() {
        initializeViews()
    }

    open fun initializeViews() {}

    /**
     * 是否贴底显示
     */
    open fun isBottomSheet(): Boolean = false

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }
}
