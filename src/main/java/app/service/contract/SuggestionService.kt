/*
 * Session-store contract with a suspend query fetch and a separate untyped Flow.
 */
package app.service.contract

import kotlinx.coroutines.flow.Flow

interface SuggestionService : UserSessionStore {
    suspend fun fetchSuggestion(query: String): Any?
    fun getSuggestionFlow(): Flow<*>
}
