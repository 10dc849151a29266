/*
 * Fills EditInfoDialog's nicknamePool from the "list" entry of getUserNames. Then, on the main
 * thread, it shows m only when the pool has names and puts a random name into s when s is blank.
 */
package app.mine.dialog

import android.view.View
import app.api.UserApiClient
import kotlin.random.Random
import app.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RandomNameLoader(private val dialog: EditInfoDialog) {
    suspend fun load() = CoroutineLauncher.runOn {
        fetchNicknames()
    }

    private suspend fun fetchNicknames() {
        val response = UserApiClient.api.getUserNames()
        // If the response has no "list" key, the pool becomes empty and m is hidden.
        dialog.nicknamePool = response.getOrDefault("list", emptyList())
        withContext(Dispatchers.Main) {
            dialog.binding.btnRandomName.visibility =
                if (dialog.nicknamePool.isNotEmpty()) View.VISIBLE else View.GONE
            if (dialog.binding.etNickname.text.isNullOrBlank() && dialog.nicknamePool.isNotEmpty()) {
                dialog.binding.etNickname.setText(
                    dialog.nicknamePool.random(
                        Random(System.currentTimeMillis())
                    )
                )
            }
        }

    }
}
