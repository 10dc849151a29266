/*
 * Reads booleans leniently: JSON null gives false, a string is true only when it is exactly
 * "true", and any read failure also falls back to false.
 */
package app.json

import l7.m_2
import l7.r_2
import l7.w_2

class BooleanAdapter : m_2<Boolean>() {
    override fun b(reader: r_2): Boolean {
        return runCatching {
            return if (reader.T() == r_2.b_2.NULL) {
                reader.F()
                false
            } else if (reader.T() == r_2.b_2.STRING) {
                // So "TRUE" or "1" read as false.
                reader.K() == "true"
            } else {
                reader.v()
            }
        }.getOrDefault(false)
    }

    override fun e(writer: w_2, value: Boolean?) {
        writer.K(value)
    }
}
