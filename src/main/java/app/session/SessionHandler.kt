package app.session

import app.support.AppConfig
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.login.session.SessionManager as LoginSession

/**
 * Ends the signed-in session from a screen (the address form's "account exists" popup): the
 * session's token is dropped at once, and the stored sign-in and the session's copy of it are
 * cleared in [scope].
 */
class SessionHandler(private val scope: CoroutineScope, private val dataStore: DataStoreManager) {
    fun logout() {
        AppConfig.accessToken = ""
        AppConfig.sessionActive = false
        scope.launch {
            dataStore.clear()
            LoginSession.getInstance().clear()
        }
    }
}
