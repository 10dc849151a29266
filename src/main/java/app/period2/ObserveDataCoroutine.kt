/*
 * A suspending wrapper around CycleCalendar.load(), so it must be called from a coroutine.
 */
package app.period2

import app.helper.CycleCalendar

suspend fun observeDataCoroutine() {
    CycleCalendar.load()
}
