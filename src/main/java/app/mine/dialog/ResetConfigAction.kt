/*
 * A function object that, for its Unit argument, only calls ToastUtil.emitNone.
 */
package app.mine.dialog

import app.image.ToastUtil

private object ResetConfigAction : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        ToastUtil.emitNone()
    }
}
