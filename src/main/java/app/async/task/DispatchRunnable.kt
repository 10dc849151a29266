package app.async.task

import app.mine.SubMonthFragment
import app.async.task.f

class DispatchRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when(type) {
            0-> {
                (target as f).b()
            }

            else -> {
                val s  = target as SubMonthFragment
                if (s.viewModel.active.value == true){
                    s.viewModel.active.value = false
                }
            }
        }
    }
}
