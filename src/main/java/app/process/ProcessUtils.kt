/*
 * Lists the running processes that share this app's uid and builds one record per process holding
 * its name, pid, importance and whether its name equals the application's default process name.
 * getCurrentProcess looks the calling pid up in that list and builds a record from the calling
 * process alone when it is absent.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import k5.e1_2
import k5.s0_2

object ProcessUtils {
    fun getAppProcesses(context: Context): ArrayList<e1_2.e.d_2.a_2.c_2> {
        val uid = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName
        // A missing ActivityManager or a null process list both yield an empty result rather than
        // an error.
        val infoList =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
                ?: emptyList()
        return infoList
            .filterNotNull()
            .filter { it.uid == uid }
            .mapTo(ArrayList<e1_2.e.d_2.a_2.c_2>()) { info ->
                s0_2.a_2().apply {
                    // A process without a name aborts the whole call with NullPointerException
                    // instead of skipping that entry.
                    val processName = info.processName ?: throw NullPointerException("Null processName")
                    a = processName
                    b = info.pid
                    // e_3 records which builder fields have been set
                    e_3 = (e_3.toInt() or 1).toByte()
                    c = info.importance
                    // Bit 2 is set after c and bit 4 after d, matching the order of assignment.
                    e_3 = (e_3.toInt() or 2).toByte()
                    // True only for the process named exactly like applicationInfo.processName, so
                    // a process whose name carries a ":suffix" gets false.
                    d = processName == currentProcessName
                    e_3 = (e_3.toInt() or 4).toByte()
                }.a()
            }
    }

    fun getCurrentProcess(context: Context): e1_2.e.d_2.a_2.c_2 {
        val pid = Process.myPid()
        // Matches on b(), which holds the pid; when nothing matches, for example because the list
        // came back empty, the fallback record below is used.
        return getAppProcesses(context).find { it.b() == pid } ?: s0_2.a_2().apply {
            a =
                when {
                    // The name source depends on API level: myProcessName on 33 and up,
                    // Application.getProcessName on 28 to 32 with null turned into an empty name,
                    // and no name earlier.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                    else -> ""
                }
            b = pid
            e_3 = (e_3.toInt() or 1).toByte()
            c = 0
            d = false
            // The fallback sets importance 0 and d false, then sets all three flag bits at once
            // because b, c and d have all been assigned.
            e_3 = (e_3.toInt() or 2 or 4).toByte()
        }.a()
    }
}
