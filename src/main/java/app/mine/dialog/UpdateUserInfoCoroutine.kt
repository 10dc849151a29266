/*
 * Saves the edit-info dialog. It starts the avatar upload alongside a minimum wait, then pushes
 * gender, nickname, avatar and birthday through UserUtil.syncUserInfo. It records a changed
 * birthday and finally closes the dialog.
 */
package app.mine.dialog

import app.helper.AppPrefs
import app.image.UserUtil
import app.util.upload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.updateUserInfoCoroutine(dialog: EditInfoDialog) {
    val avatarResultDeferred = async {
        val uri = dialog.avatarUri ?: return@async null
        uri.upload("image")
    }

    // Keeps the dialog open for at least 1.5 s while the avatar uploads
    val delayJob = launch { delay(1_500) }
    delayJob.join()

    // Suspends until the upload ends; when no avatar was picked, the deferred yields null and the
    // avatar becomes an empty string.
    val avatarUrl = avatarResultDeferred.await().orEmpty()
    // Read before the sync so the check below compares against the birthday held beforehand.
    val oldBirthday = AppPrefs.userInfo?.birthday
    UserUtil.syncUserInfo {
        gender = dialog.gender
        nickname = dialog.binding.etNickname.text.toString()
        avatar = avatarUrl
        birthday = dialog.birthday
    }
    if (dialog.birthday.isNotEmpty() && dialog.birthday != oldBirthday) {
        AppPrefs.getKvStore().put(true, "hasSaveBirth")
    }
    dialog.dismissAllowingStateLoss()
}
