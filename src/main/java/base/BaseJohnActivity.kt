/*
 * BaseJohnActivity is the name that part of the code uses for app.base.ui.InAppNotifyActivity, the binding activity
 * that also shows in-app notices; both names stand for the one class.
 */
package base

import app.base.ui.InAppNotifyActivity

typealias BaseJohnActivity<VB> = InAppNotifyActivity<VB>
