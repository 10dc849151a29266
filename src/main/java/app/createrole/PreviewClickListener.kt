/*
 * Handles a click by starting `CRPreviewActivity` from the host fragment's context, with the
 * cache's `roleId` passed under the "cache_id" extra.
 */
package app.createrole

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.ui.cr.CRPreviewActivity

class PreviewClickListener(
  private val host: CrDraftFragment,
  private val cache: CreateRoleCache
) : (View) -> Unit {

  override fun invoke(view: View) {
    host.startActivity(Intent(host.context, CRPreviewActivity::class.java).apply {
      putExtras(bundleOf("cache_id" to cache.roleId))
    })
  }

}
