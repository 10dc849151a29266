/*
 * Deletes the current role draft from the database, then closes the activity.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleDatabase
import com.prirazo.john.ui.cr.CRActivity

suspend fun CRActivity.leaveConfirm() {
    CreateRoleDatabase.roleCacheDao().deleteById(viewModel.roleId)
    finish()
}
