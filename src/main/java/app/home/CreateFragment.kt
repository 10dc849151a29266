/*
 * Hosts the create screen: four buttons each open an activity with an empty extras bundle, and the
 * scroll view drives a ScrollAlphaListener that fades the header down to minAlpha.
 */
package app.home

import android.content.Intent
import androidx.core.os.bundleOf
import app.base.ui.BaseBindingFragment
import app.click.ClickBinder
import com.prirazo.john.databinding.FragmentCreateBinding
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.ci.CiTaskActivity
import com.prirazo.john.ui.cr.CRActivity
import com.prirazo.john.ui.cr.CrListActivity

class CreateFragment : BaseBindingFragment<FragmentCreateBinding>() {
    // 原始alpha值（最小值）
    internal val minAlpha = 0.3f

    // 滚动距离阈值，可根据需要调整
    private val scrollThresholdDp = 100f

    override fun setupViews() {
        // Each button goes through ClickBinder.bind and builds a new Intent on every click.
        ClickBinder.bind(binding.btnCr) {
            val intent =
                Intent(context, CRActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        ClickBinder.bind(binding.btnCrList) {
            val intent =
                Intent(context, CrListActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        ClickBinder.bind(binding.btnCi) {
            val intent =
                Intent(context, CiActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
        ClickBinder.bind(binding.btnCiTask) {
            val intent =
                Intent(context, CiTaskActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        // Converts the dp threshold to pixels, because scroll offsets arrive in pixels; for
        // example, 100 dp at density 2.75 becomes 275.
        val scrollThreshold = (scrollThresholdDp * resources.displayMetrics.density).toInt()
        // The listener holds this fragment and reads its minAlpha and header view on every scroll
        // event.
        binding.scrollView.setOnScrollChangeListener(
            ScrollAlphaListener(scrollThreshold, this)
        )
    }
}
