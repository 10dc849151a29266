/*
 * A stateless callback that ignores its Unit argument and calls ToastUtil.emitNone.
 */
package app.home

import app.image.ToastUtil

object ToastResetAction : (Any?) -> Unit {
	override fun invoke(unit: Any?) {
		ToastUtil.emitNone()
	}
}
