/*
 * Declares saving one string value under a string key as a Flow.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface KeyValueSaver : UserSessionStore {

    fun saveKeyValue(key: String, value: String): Flow<*>
}
