package logmodel

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException

/** Outcome of checking the log list's signature. */
sealed interface SignatureResult

object SignatureVerified : SignatureResult

sealed class SignatureFailure : SignatureResult {
    object NotVerified : SignatureFailure()
    data class SignatureError(val exception: SignatureException) : SignatureFailure()
    data class KeyError(val exception: InvalidKeyException) : SignatureFailure()
    data class AlgorithmError(val exception: NoSuchAlgorithmException) : SignatureFailure()
}
