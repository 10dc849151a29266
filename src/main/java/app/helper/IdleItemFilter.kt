/*
 * Accepts a period only when it is neither a forecast nor deleted.
 */
package app.helper

import app.chat.PeriodRange

object IdleItemFilter : (PeriodRange) -> Boolean {
    override fun invoke(period: PeriodRange): Boolean {
        return !period.isForecast && !period.isDeleted
    }
}
