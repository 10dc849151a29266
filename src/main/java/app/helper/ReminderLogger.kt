/*
 * Notes in the debug log which reminder the reminder worker is about to show, by its type name.
 */
package app.helper

import app.chat.ReminderTarget
import log.LogUtil

object ReminderLogger {
    fun log(type: ReminderTarget) {
        LogUtil.debug("remind ${type.name}")
    }
}
