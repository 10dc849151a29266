/*
 * Builds CreateRoleViewModel for the preview screen from the intent's "cache_id" extra, falling
 * back to a random UUID's hash when it is absent.
 */
package com.prirazo.john.ui.cr

import androidx.lifecycle.viewmodel.CreationExtras
import app.createrole.CreateRoleViewModel
import java.util.UUID

class CacheIdInitializer(private val activity: CRPreviewActivity): (CreationExtras) -> CreateRoleViewModel {

    override fun invoke(extras: CreationExtras): CreateRoleViewModel {
        return CreateRoleViewModel(activity.intent.getIntExtra("cache_id", UUID.randomUUID().hashCode()))
    }

}
