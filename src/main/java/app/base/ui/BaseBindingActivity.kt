/*
 * BaseBindingActivity is the name that part of the code uses for InAppNotifyActivity, the binding activity that also
 * shows in-app notices; both names stand for the one class.
 */
package app.base.ui

typealias BaseBindingActivity<VB> = InAppNotifyActivity<VB>
