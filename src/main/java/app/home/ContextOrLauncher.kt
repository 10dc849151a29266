/*
 * A single () -> Any callback that serves two callers. Each branch casts target without checking,
 * so a target whose type does not match kind throws ClassCastException.
 */
package app.home

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.chat2.NotificationPermissionRequester
import com.prirazo.john.ui.MainActivity

// kind 0 opens MainActivity; any other kind resolves the requester's host Context
class ContextOrLauncher(private val target: Any, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val fragment = target as ChatCollectFragment
            val intent = Intent(fragment.context, MainActivity::class.java)
            intent.putExtras(bundleOf("position" to 0))
            // This branch's result is the Unit returned by startActivity, not a Context.
            fragment.startActivity(intent)
        }
        else -> {
            val requester = target as NotificationPermissionRequester
            // A host that is neither AppCompatActivity nor Fragment fails the cast, and a detached
            // Fragment makes requireContext throw.
            when (val host = requester.host) {
                is AppCompatActivity -> host as Context
                else -> (host as Fragment).requireContext()
            }
        }
    }
}
