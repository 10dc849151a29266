/*
 * Forgets the recharge (payment) event cached for the previous user, so the next init fetches the
 * event of the user who just signed in.
 */
package app.helper

fun clearPotentialPaymentEvent() {
    RechargeEventHelper.cachedBean = null
}
