package app.support

import com.fasterxml.jackson.databind.ObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.flow.first
import app.util.StringChecks

/**
 * Reads [com.galberio.mobile.android.login.userlogin.model.UserDataPreference][UserDataPreference]
 * stored as JSON in [DataStoreManager], falling back to [default] when no usable value is stored.
 */
suspend fun readUserPreference(
    dataStoreManager: DataStoreManager,
    objectMapper: ObjectMapper,
    default: UserDataPreference?
): UserDataPreference? {
    // Reads only the first emission of the flow, a single snapshot rather than later updates.
    val json = dataStoreManager.observeSecureString("user_preference").first()
    // An empty or whitespace-only value is treated as not stored and falls through to default.
    if (StringChecks.hasText(json))
    {
        // Malformed JSON throws from Jackson instead of falling back to default.
        return objectMapper.readValue(json, UserDataPreference::class.java)
    }
    return default
}
