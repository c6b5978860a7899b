/*
 * Session-store contract with a suspend refresh from a cookie plus three string getters.
 */
package app.service.contract

interface SessionService : UserSessionStore {
    suspend fun refreshSession(cookie: String): Any?
    fun getLocale(): String
    fun getDeviceId(): String
    fun getAccessToken(): String
}
