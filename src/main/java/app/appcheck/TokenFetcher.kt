/*
 * Requests an App Check token through a callbackFlow whose success and failure handlers emit the
 * token, retry or close the flow. It returns the first value, with null turned into an empty
 * string.
 */
package app.appcheck

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck as c_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class TokenFetcher {

    var token = ""

    val retryDelays = listOf(2000L, 2000L, 2000L)

    /**
     * The failure handler looks for these codes as text inside failure messages to decide whether
     * to retry.
     */
    val retryErrorCodes = setOf(-3, -8, -12, -17, -18, -100, -102)

    suspend fun fetchToken(): String {
        val provider = FirebaseApp.getInstance().get(c_2::class.java)

        return kotlinx.coroutines.flow.callbackFlow<String?> {
            provider.getAppCheckToken(false)
                .addOnSuccessListener(AttemptSuccessHandler(this@TokenFetcher, 0, this))
                .addOnFailureListener(AttemptFailureHandler(0, this@TokenFetcher, provider, this))
            awaitClose()
        }.first().orEmpty()
    }
}
