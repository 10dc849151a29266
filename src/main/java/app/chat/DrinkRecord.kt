/*
 * Mutable holder for a drink type, a note and a position, which starts at -1.
 */
package app.chat

class DrinkRecord {
    var drinkType: ReminderTarget = ReminderTarget.DRINK_1
    var note: String = ""
    var position: Int = -1
}
