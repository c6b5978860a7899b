package app.token

import com.galberio.mobile.android.oauth.domain.models.TokenData

/**
 * Tells whether a stored OAuth token may still be sent.
 */
object TokenValidator {
    /**
     * A token lives expiresIn seconds from issuedAt (epoch milliseconds). An empty token, never
     * issued, counts as expired.
     */
    fun isExpired(token: TokenData, now: Long = System.currentTimeMillis()): Boolean {
        if (token.accessToken.isEmpty() || token.issuedAt <= 0L) return true
        return now >= token.issuedAt + token.expiresIn * 1000L
    }
}
