package app.support

/**
 * The header maps of the start-up call (StartUpWorker.syncAccount).
 */
object ActionsHelper {
    /**
     * The session and refresh tokens of a session taken over from the earlier app, which the
     * start-up call sets on the API manager before it runs (it fetches its token with them).
     */
    fun tokenDecryptionHeader(sessionToken: String, refreshToken: String): Map<String, String> =
        linkedMapOf("username" to sessionToken, "password" to refreshToken)

    /**
     * The start-up request's headers: the access token, and the session id as id_token (a
     * non-blank one marks the request as a signed-in user's).
     */
    fun appSettingsHeader(accessToken: String, sessionId: String): LinkedHashMap<String, String> =
        linkedMapOf(
            "Authorization" to accessToken,
            "Content-Type" to "application/x-www-form-urlencoded",
            "transactionSrc" to "MOBILE",
            "transId" to TransIdGenerator.generateTransId(),
            "id_token" to sessionId,
            "locale" to AppConfig.locale,
            "platform" to "android"
        )
}
