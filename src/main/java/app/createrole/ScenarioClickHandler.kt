/*
 * Kind 0 forwards a view click to the CRScenarioWidget's block action observer and skips it when
 * no observer is set. The target must have the type that its kind expects.
 */
package app.createrole

import android.view.KeyEvent
import android.view.View
import com.prirazo.john.ui.cr.CRScenarioWidget
import com.prirazo.john.ui.elvara.RobotDetailActivity

internal class ScenarioClickHandler(
  private val target: KeyEvent.Callback,
  private val kind: Int
) : (View) -> Unit {
  override fun invoke(p1: View) {
    when (kind) {
      0 -> (target as CRScenarioWidget).blockActionObserver?.onDelete()
      else -> {
        // 僅存取 view model，無其他動作
        (target as RobotDetailActivity).viewModel
      }
    }
  }
}
