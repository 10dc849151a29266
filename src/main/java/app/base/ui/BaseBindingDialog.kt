/*
 * Binding dialog that docks to the bottom by default. isFullScreen (default true) lets the window
 * lay out behind the system bars; a dialog that returns false keeps the normal window bounds.
 * setupViews is the last hook of the initViews -> initializeViews chain, for subclasses that use
 * that name.
 */
package app.base.ui

import android.view.WindowManager
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    override fun isBottomSheet(): Boolean = true

    open fun isFullScreen(): Boolean = true

    override fun onStart() {
        super.onStart()
        if (isFullScreen()) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun initializeViews() {
        setupViews()
    }

    open fun setupViews() {}
}
