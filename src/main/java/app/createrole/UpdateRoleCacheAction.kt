/*
 * Builds the updated create-role draft from the form: copy keeps every other field and replaces
 * introduction, search tags and character with the fragment's current input.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache

class UpdateRoleCacheAction(private val fragment: CreateRoleTwoFragment) : Function1<CreateRoleCache, CreateRoleCache> {
    override fun invoke(role: CreateRoleCache): CreateRoleCache {
        return role.copy(
            introduction = fragment.binding.etIntroduction.text.toString(),
            searchTags = fragment.keywordAdapter.items.filterNotNull(),
            character = fragment.selectedName
        )
    }
}
