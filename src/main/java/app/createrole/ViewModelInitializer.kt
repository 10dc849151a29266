/*
 * Builds a RoleListPagingSource from the fragment's current flagArg and roleType values and
 * ignores the creation extras.
 */
package app.createrole

import androidx.lifecycle.viewmodel.CreationExtras
import app.rolelist.RoleListPagingSource

class ViewModelInitializer(private val fragment: CrRoleListFragment) :
    Function1<CreationExtras, RoleListPagingSource> {
    override fun invoke(extras: CreationExtras): RoleListPagingSource =
        RoleListPagingSource(fragment.flagArg, fragment.roleType)
}
