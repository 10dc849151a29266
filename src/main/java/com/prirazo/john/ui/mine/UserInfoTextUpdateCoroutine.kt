/*
 * Copies the given user info's email into the change-password screen's email field.
 */
package com.prirazo.john.ui.mine

import com.dornetra.chat_base.data.UserInfoData

internal suspend fun UserInfoTextUpdateCoroutine(data: UserInfoData, context: ChangePasswordActivity) {
    // Update email text
    context.binding.etEmail.setText(data.email)
}
