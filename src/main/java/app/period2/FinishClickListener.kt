/*
 * Click handler that closes the period screen, whatever view was clicked.
 */
package app.period2

import android.view.View
import com.prirazo.john.ui.mine.period.PeriodActivity

internal class FinishClickListener(private val act: PeriodActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
            act.finish()
        }
}
