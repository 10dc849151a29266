/*
 * Runnable that SubMonthFragment posts through its handler: it switches the shared
 * SubViewModel's active flag on when it is off. (R8 had merged a Firebase Installations
 * registration step into this class as type 0; only type 1 belongs to the app.)
 */
package app.async.task

import app.mine.SubMonthFragment

class RegisterTask(val target: Any, val type: Int) : Runnable {
    override fun run() {
        val s = target as SubMonthFragment
        if (s.viewModel.active.value == false) {
            s.viewModel.active.value = true
        }
    }
}
