package app.service.contract

import flow.f0_2

interface SuggestionService : UserSessionStore {
    /**
     * The result is Any? and needs a cast.
     */
    suspend fun fetchSuggestion(query: String): Any?
    fun getSuggestionFlow(): f0_2
}
