/*
 * Reads the secure shared_session string. When StringChecks.hasText accepts it, the value is
 * decoded through owner.jsonMapper as a JSON string into sessionRef. Otherwise sessionRef keeps
 * its earlier value, and that shared value is returned either way.
 */
package app.support

import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.firstOrNull
import app.util.StringChecks

class SharedSessionReadLambda(private val dataStore: DataStoreManager, private val sessionRef: Ref.ObjectRef<String?>, private val owner: SuspendRepository) {
    suspend operator fun invoke(): String? {
        val storedSession = dataStore.observeSecureString("shared_session")
            .firstOrNull()
        if (StringChecks.hasText(storedSession)) {
            sessionRef.element = owner.jsonMapper.readValue(
                storedSession,
                String::class.java
            )
        }
        return sessionRef.element
    }
}
