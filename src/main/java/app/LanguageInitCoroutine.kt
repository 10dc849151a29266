/*
 * Run once at start: loads the language list from the assets and, when it holds the device's
 * language, stores that entry as AppPrefs.appLanguage; otherwise the stored or English default
 * stays.
 */
package app

import app.helper.AppPrefs
import app.image.LanguageLoader
import java.util.Locale

object LanguageInitCoroutine {
    suspend fun init() {
        val code = Locale.getDefault().language
        LanguageLoader().load().firstOrNull { it.code == code }?.let { AppPrefs.appLanguage = it }
    }
}
