/*
 * Copies the stored Firebase token from AppPrefs into user update data.
 */
package app.login

import app.helper.AppPrefs
import com.prirazo.john.bean.UserUpdateData

object SyncUserInfoAction : (UserUpdateData) -> Unit {
    override fun invoke(userUpdateData: UserUpdateData) {
        userUpdateData.fcmToken = AppPrefs.firebaseToken
    }
}
