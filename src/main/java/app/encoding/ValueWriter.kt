/*
 * Writes one string value of an encoded record.
 */
package app.encoding

import java.io.IOException

interface ValueWriter {
    @Throws(IOException::class)
    fun write(value: String)
}
