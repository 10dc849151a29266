/*
 * File and upload helpers for the stored crash, ANR and crash-shield reports: the report
 * directory, reading, writing and deleting one report file, telling whether a thread or a stack
 * frame belongs to the instrumented code, and posting a batch of reports to the app's
 * instruments endpoint. The work is done by the Facebook SDK's InstrumentUtility.
 */
package app.crash

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

object CrashUtil {

    @JvmStatic
    fun reportDirectory(): File? = InstrumentUtility.getInstrumentReportDir()

    @JvmStatic
    fun isInAppThread(thread: Thread): Boolean = InstrumentUtility.isSDKRelatedThread(thread)

    @JvmStatic
    fun isCrashElement(element: StackTraceElement): Boolean = InstrumentUtility.isFromFbOrMeta(element)

    @JvmStatic
    fun readFile(filename: String?, deleteOnException: Boolean): JSONObject? =
        InstrumentUtility.readFile(filename, deleteOnException)

    @JvmStatic
    fun writeFile(filename: String?, content: String?) = InstrumentUtility.writeFile(filename, content)

    @JvmStatic
    fun deleteFile(filename: String?): Boolean = InstrumentUtility.deleteFile(filename)

    @JvmStatic
    fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback?) =
        InstrumentUtility.sendReports(key, reports, callback)
}
