/*
 * One stored instrument report: a crash, an ANR, a crash-shield catch or an analysis of the
 * features a crash disabled. It is built from a throwable, from an ANR message and main-thread
 * stack, from a list of feature names, or read back from its file in the report directory. send()
 * saves a valid report under a name made of its kind's prefix and its timestamp; clear() deletes
 * it. toString() gives the JSON that is saved and uploaded.
 */
package app.crash

import android.os.Build
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class CrashReport private constructor(val type: Type) {

    enum class Type(val prefix: String) {
        Unknown("unknown_log_"),
        Analysis("analysis_log_"),
        AnrReport("anr_log_"),
        CrashReport("crash_log_"),
        CrashShield("shield_log_"),
        ThreadCheck("thread_check_log_"),
    }

    @JvmField var filename: String? = null
    var appVersion: String? = null
    var cause: String? = null
    var stackTrace: String? = null
    var featureNames: JSONArray? = null
    var timestamp: Long? = null

    fun isValid(): Boolean = when (type) {
        Type.Analysis -> featureNames != null && timestamp != null
        Type.AnrReport -> stackTrace != null && cause != null && timestamp != null
        Type.CrashReport, Type.CrashShield, Type.ThreadCheck -> stackTrace != null && timestamp != null
        Type.Unknown -> false
    }

    fun send() {
        if (isValid()) CrashUtil.writeFile(filename, toString())
    }

    fun clear() {
        CrashUtil.deleteFile(filename)
    }

    override fun toString(): String {
        val params = JSONObject()
        if (type == Type.Analysis) {
            params.put("feature_names", featureNames)
            params.put("timestamp", timestamp)
        } else {
            params.put("device_os_version", Build.VERSION.RELEASE)
            params.put("device_model", Build.MODEL)
            params.put("app_version", appVersion)
            params.put("timestamp", timestamp)
            params.put("reason", cause)
            params.put("callstack", stackTrace)
            params.put("type", type.name)
        }
        return params.toString()
    }

    companion object {
        private fun stamped(type: Type) = CrashReport(type).apply {
            timestamp = System.currentTimeMillis() / 1000
            filename = type.prefix + timestamp + ".json"
        }

        @JvmStatic
        fun create(e: Throwable?, type: Type): CrashReport = stamped(type).apply {
            appVersion = Utility.getAppVersion()
            cause = InstrumentUtility.getCause(e)
            stackTrace = InstrumentUtility.getStackTrace(e)
        }

        /** An ANR report: the system's short message and the main thread's stack. */
        @JvmStatic
        fun create(cause: String?, stackTrace: String?): CrashReport = stamped(Type.AnrReport).apply {
            appVersion = Utility.getAppVersion()
            this.cause = cause
            this.stackTrace = stackTrace
        }

        @JvmStatic
        fun create(features: JSONArray): CrashReport = stamped(Type.Analysis).apply {
            featureNames = features
        }

        @JvmStatic
        fun load(file: File): CrashReport {
            val name = file.name
            val type = Type.entries.firstOrNull { it != Type.Unknown && name.startsWith(it.prefix) } ?: Type.Unknown
            return CrashReport(type).apply {
                filename = name
                val obj = CrashUtil.readFile(name, true) ?: return@apply
                timestamp = obj.optLong("timestamp", 0L).takeIf { it != 0L }
                if (type == Type.Analysis) {
                    featureNames = obj.optJSONArray("feature_names")
                } else {
                    appVersion = obj.optString("app_version", null)
                    cause = obj.optString("reason", null)
                    stackTrace = obj.optString("callstack", null)
                }
            }
        }
    }
}
