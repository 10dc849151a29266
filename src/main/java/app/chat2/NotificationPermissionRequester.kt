/*
 * Asks for the notification permission from an activity or fragment host and runs onGranted once
 * the permission is available. Below Android 13 it grants at once. Otherwise an existing grant
 * calls onGranted, a pending rationale shows a dialog, and any other case launches the system
 * request. The launcher's callback sends the result to onPermissionResult. The requester must be
 * built while the host can still register for activity results, meaning before the host is
 * started.
 */
package app.chat2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.context.AppContext
import app.dialog.DialogHelper
import app.home.ContextOrLauncher
import com.soleman.boylove.R

class NotificationPermissionRequester(
    val host: Any,
    private val onGranted: () -> Unit
) {
    val grantedText = AppContext.getAppContext().getString(R.string.turn_on_notifications)
    val rationaleText = AppContext.getAppContext().getString(R.string.open_settings_notify)
    /**
     * The context is resolved only on first use, so building the requester early does not require
     * one yet.
     */
    private val contextLazy = lazy(ContextOrLauncher(this, 1))
    val permissionLauncher: androidx.activity.result.ActivityResultLauncher<String>
    init {
        // Any other host type fails here with IllegalArgumentException. This is why the else
        // branches below can never be reached.
        require(host is androidx.appcompat.app.AppCompatActivity || host is androidx.fragment.app.Fragment) {
            "Host must be an instance of AppCompatActivity or Fragment."
        }

        // Activities and fragments need different callback adapters. Both adapters hand the result
        // back to this requester.
        permissionLauncher = when (host) {
            is androidx.appcompat.app.AppCompatActivity -> {
                host.registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    PermissionResultCallback(this)
                )
            }

            is androidx.fragment.app.Fragment -> {
                host.registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    PermissionResultAdapter(this)
                )
            }

            else -> throw IllegalStateException()
        }
    }

    fun requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onGranted()
            return
        }

        val context: Context = contextLazy.value as Context

        val isGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        if (isGranted) {
            onGranted()
        } else if (shouldShowRationale()) {
            DialogHelper.showNotifyDialog(context, ReminderAlertAction(0, this))
        } else {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun shouldShowRationale(): Boolean {
        // There is no rationale below Android 13, because the runtime notification permission does
        // not exist there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false

        return when (host) {
            is androidx.appcompat.app.AppCompatActivity -> host.shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            )

            is androidx.fragment.app.Fragment -> host.shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            )

            else -> false
        }
    }

    /** The permission launcher's result callback. */
    fun handlePermissionResult(isGranted: Boolean) {
        onPermissionResult(this, isGranted)
    }

    companion object {
        /** Handles the result of the notification permission request. */
        @JvmStatic
        fun onPermissionResult(requester: NotificationPermissionRequester, granted: Boolean) {
            if (granted) {
                requester.onGranted()
                return
            }
            // A denial with no rationale pending usually means the system will no longer show its
            // prompt, so a dialog is shown instead. A denial that still allows a rationale does
            // nothing here.
            if (!requester.shouldShowRationale()) {
                DialogHelper.showNotifyDialog(requester.contextLazy.value as Context, NotifyAlertAction(requester, 0))
            }
        }
    }
}
