/*
 * Creates CreateRoleViewModel from the activity's "cache_id" extra, and falls back to a random
 * UUID's hash when that extra is absent.
 */
package com.prirazo.john.ui.cr

import androidx.lifecycle.viewmodel.CreationExtras
import app.createrole.CreateRoleViewModel
import java.util.UUID

class CRViewModelInitializer(val activity: CRActivity) : (CreationExtras) -> CreateRoleViewModel {
    override fun invoke(extras: CreationExtras): CreateRoleViewModel {
        return CreateRoleViewModel(activity.intent.getIntExtra("cache_id", UUID.randomUUID().hashCode()))
    }
}
