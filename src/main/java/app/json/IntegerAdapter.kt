/*
 * Reads ints leniently: null gives 0 and numeric strings are parsed, but unlike the other adapters
 * each failure prints its stack trace before 0 is returned.
 */
package app.json

import l7.m_2
import l7.r_2
import l7.w_2

class IntegerAdapter : m_2<Int>() {
    override fun b(reader: r_2): Int {
        try {
            return if (reader.T() == r_2.b_2.NULL) {
                reader.F()
                0
            } else if (reader.T() == r_2.b_2.STRING) {
                // A string such as "12.5" or "3000000000" fails toInt and ends up as 0.
                reader.K().toInt()
            } else {
                reader.x()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, since every successful branch returns above.
        return 0
    }

    override fun e(writer: w_2, value: Int?) {
        writer.T(value)
    }
}
