/*
 * Callback that the daily sign-in grid runs when the user taps today's unchecked card; DailyDialog
 * sets it to start the check-in.
 */
package app.mine.dialog

typealias DailyRetryAction = () -> Unit
