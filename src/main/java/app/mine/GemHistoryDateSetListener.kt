/*
 * Callback of the gem history's month picker: receives the confirmed year and month (1 to 12).
 */
package app.mine

typealias GemHistoryDateSetListener = (year: Int, month: Int) -> Unit
