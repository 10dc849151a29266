/*
 * A zero-argument factory that builds a new ConversationViewModel around the given preferences
 * DataStore on every invoke.
 */
package app.sessions

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class PreferencesStoreProvider(val store: DataStore<Preferences>): Function0<ConversationViewModel> {
    override fun invoke(): ConversationViewModel {
        return ConversationViewModel(store)
    }
}
