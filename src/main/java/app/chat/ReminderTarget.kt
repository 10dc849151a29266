/*
 * The kinds of reminder a bot can send. The order matters: ReminderNotifier picks the bus event by
 * ordinal (SLEEP is 6, the four FEMCARE steps are 8 to 11) and the drink card picks its title by
 * the ordinal of the three DRINK entries. The work name of each scheduled reminder is its enum
 * name, and conveyCode is what the conversation sends as convey_code to get the reminder's opening
 * message.
 */
package app.chat

enum class ReminderTarget {
    DRINK_1, DRINK_2, DRINK_3, BREAKFAST, LUNCH, DINNER, SLEEP, BIRTHDAY,
    FEMCARE_1, FEMCARE_2, FEMCARE_3, FEMCARE_4;

    val conveyCode: String get() = name.lowercase()
}
