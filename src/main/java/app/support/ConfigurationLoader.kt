/*
 * Loads the stored configuration. It takes the first value of the "configuration" secure string
 * and parses it with the repository's Jackson mapper when it has text. Otherwise it falls back to
 * whatever configRef holds, which may be null.
 */
package app.support

import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import app.util.StringChecks

/**
 * Retrieves configuration from preference store.
 */
class ConfigurationLoader(
    private val preferenceStore: DataStoreManager,
    private val configRef: Ref.ObjectRef<ConfigurationResponse>,
    private val syncService: PreferenceRepository
) : suspend () -> ConfigurationResponse? {

    override suspend fun invoke(): ConfigurationResponse? {
        val flow = preferenceStore.observeSecureString("configuration")
        // first() suspends until the store emits once and reads only that single value.
        val json = flow.first()
        if (StringChecks.hasText(json)) {
            return syncService.jsonMapper.readValue(json, ConfigurationResponse::class.java)
        }
        // A parsed result is returned without being written into configRef, so the holder keeps
        // its earlier value.
        return configRef.element
    }
}
