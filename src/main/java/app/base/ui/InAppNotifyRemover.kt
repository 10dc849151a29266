/*
 * End action of the in-app notice's slide-out: takes the notice view off the decor view once it is
 * out of sight.
 */
package app.base.ui

import android.view.ViewGroup
import com.prirazo.john.databinding.LayoutInAppNotifyBinding

class InAppNotifyRemover(private val binding: LayoutInAppNotifyBinding) : Runnable {
    override fun run() {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    }
}
