/*
 * Suspending contract that stores a temporary account value under a key.
 */
package app.shipping.cpc

interface AccountSaver {
    suspend fun invoke(key: String, tempAccount: String)
}
