/*
 * Switches to the main dispatcher, then writes the new user's email into the change-password
 * screen.
 */
package com.prirazo.john.ui.mine

import com.dornetra.chat_base.data.UserInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserInfoObserverCoroutine(data: UserInfoData, context: ChangePasswordActivity) = withContext(Dispatchers.Main) {
    UserInfoTextUpdateCoroutine(data, context)
}
