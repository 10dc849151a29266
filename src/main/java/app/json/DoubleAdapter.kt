/*
 * Reads doubles leniently: JSON null gives 0.0, numeric strings are parsed, and any failure, such
 * as the string "abc", yields 0.0 instead of an exception.
 */
package app.json

import l7.m_2
import l7.r_2
import l7.w_2

class DoubleAdapter : m_2<Double>() {
    override fun b(reader: r_2): Double {
        return runCatching {
            return if (reader.T() == r_2.b_2.NULL) {
                reader.F()
                0.0
            } else if (reader.T() == r_2.b_2.STRING) {
                reader.K().toDouble()
            } else {
                reader.w()
            }
        }.getOrDefault(0.0)
    }

    override fun e(writer: w_2, value: Double?) {
        writer.T(value)
    }
}
