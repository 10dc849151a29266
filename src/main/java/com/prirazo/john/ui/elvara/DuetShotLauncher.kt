/*
 * Starts DuetShotActivity for the bot id held by the fragment's view model and passes it as the
 * "bot_id" extra; a null id goes into the bundle as null.
 */
package com.prirazo.john.ui.elvara

import android.content.Intent
import androidx.core.os.bundleOf

class DuetShotLauncher(private val fragment: DuetShotFragment) : Function0<Unit> {
  override fun invoke() {
    val botId: Int? = fragment.viewModel.roleId
    val intent: Intent = Intent(fragment.context, DuetShotActivity::class.java)
    val pair: Pair<String, Int?> = Pair("bot_id", botId)
    intent.putExtras(bundleOf(pair))
    fragment.startActivity(intent)
  }
}
