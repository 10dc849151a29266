/*
 * Builds the updated create-role draft from the form: copy keeps every other field and replaces
 * introduction, search tags and character with the fragment's current input.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.databinding.FragmentCreateRoleTwoBinding
import g8.u_2

class UpdateRoleCacheAction(private val fragment: CreateRoleTwoFragment) : Function1<CreateRoleCache, CreateRoleCache> {
    override fun invoke(role: CreateRoleCache): CreateRoleCache {
        return role.copy(
            introduction = (fragment.binding as FragmentCreateRoleTwoBinding).introductionEdit.text.toString(),
            searchTags = u_2.P(fragment.keywordAdapter.items),
            character = fragment.selectedName
        )
    }
}
