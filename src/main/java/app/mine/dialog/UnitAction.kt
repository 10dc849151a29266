/*
 * A shared (Unit) -> Unit callback that just calls ToastUtil.emitNone().
 */
package app.mine.dialog

import app.image.ToastUtil

object UnitAction : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        ToastUtil.emitNone()
    }
}
