/*
 * Runnable that SubMonthFragment posts through its handler: it switches the shared
 * SubViewModel's active flag off when it is on. (R8 had merged an unrelated library lambda into
 * this class as type 0; only type 1 belongs to the app.)
 */
package app.async.task

import app.mine.SubMonthFragment

class DispatchRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        val s  = target as SubMonthFragment
        if (s.viewModel.active.value == true){
            s.viewModel.active.value = false
        }
    }
}
