/*
 * Loads random name suggestions through CoroutineLauncher, shows the random-name button only when
 * there are suggestions, and fills a blank name field with one of them on the main thread.
 */
package app.mine

import android.view.View
import app.api.UserApiClient
import app.util.CoroutineLauncher
import com.prirazo.john.ui.mine.UpdateInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

suspend fun UpdateInfoActivity.InitRandomNameCoroutine() {
    CoroutineLauncher.execute(0) {
        val response = UserApiClient.api.getUserNames()
        // A missing list key falls back to an empty list, and the result is cast to List<String>.
        randomNames = response.getOrDefault("list", emptyList<String>()) as List<String>
        withContext(Dispatchers.Main) {
            binding.btnRandomName.visibility = if (!randomNames.isEmpty()) View.VISIBLE else View.GONE
            val edtText = binding.editName.text
            // Prefill an empty name field with a random suggestion
            if (edtText.isNullOrBlank() && randomNames.isNotEmpty()) {
                binding.editName.setText(randomNames.random(Random(System.currentTimeMillis())))
            }
        }
    }
}
