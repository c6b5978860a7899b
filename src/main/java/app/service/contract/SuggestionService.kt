package app.service.contract

import kotlinx.coroutines.flow.Flow as f0_2

interface SuggestionService : UserSessionStore {
    /**
     * The result is Any? and needs a cast.
     */
    suspend fun fetchSuggestion(query: String): Any?
    fun getSuggestionFlow(): f0_2<*>
}
