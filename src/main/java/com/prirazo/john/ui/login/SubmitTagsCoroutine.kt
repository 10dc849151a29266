/*
 * Sends the ids of the activity's tags through bindRoleTag, then opens MainActivity and closes
 * this screen.
 */
package com.prirazo.john.ui.login

import android.content.Intent
import androidx.core.os.bundleOf
import app.api.UserApiClient
import com.prirazo.john.ui.MainActivity

suspend fun SubmitTagsCoroutine(activity: TagUserActivity) {
    val list = activity.tags.map { it.id }
    UserApiClient.api.bindRoleTag(
        mapOf("tags" to list)
    )
    val intent = Intent(activity, MainActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        putExtras(bundleOf())
    }
    // Reached only if bindRoleTag returns normally; a thrown error leaves this screen open.
    activity.startActivity(intent)
    activity.finish()
}
