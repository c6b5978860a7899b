/*
 * Runs a PKCE sign-in as one cold flow. Validation gates a fresh verifier and challenge,
 * authorization trades the challenge for an auth code, and that code with the verifier goes to
 * savePreference for the token result. Error and Loading from either stage are re-emitted as
 * TokenData resources.
 */
package app.oauth

import app.service.contract.PreferencesService
import app.support.AppConfig
import app.util.StringChecks
import com.galberio.mobile.android.oauth.domain.models.AuthorizationData
import com.galberio.mobile.android.oauth.domain.models.TokenData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class PkceAuthFlow(
    private val api: PreferencesService,
    private val validationSource: ValidationSource,
    private val authorizationSource: AuthorizationSource,
) : AuthFlowFactory {
    /**
     * Not used by invoke; each collection of the returned flow keeps its own verifier.
     */
    private var codeVerifier = ""

    /**
     * Encodes 32 random bytes into 43 characters, since 32 bytes fill 256 bits and unpadded Base64
     * needs ceil(256/6) = 43 characters.
     */
    private fun generateCodeVerifier(): String {
        val code = SecureRandom()
        val bytes = ByteArray(32).apply { code.nextBytes(this) }
        return encode(bytes)
    }

    /**
     * Hashes the verifier's ASCII bytes with SHA-256; the 32-byte digest encodes to 43 characters,
     * like the verifier.
     */
    private fun generateCodeChallenge(verifier: String): String {
        var code = MessageDigest.getInstance("SHA-256").apply { update(verifier.toByteArray(StandardCharsets.US_ASCII)) }.digest()
        // Generate code_challenge for PKCE
        return encode(code)
    }

    // URL-safe Base64 without padding or whitespace
    private fun encode(bytes: ByteArray): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
            .replace("=", "")
            .replace("+", "-")
            .replace("/", "_")
            .replace("\\s".toRegex(), "")

    /**
     * The catch outside the builder turns an exception from any stage into a final Error with code
     * "-1" and the exception message.
     */
    override fun invoke(scope: String?): Flow<Resource<TokenData>> =
        flow<Resource<TokenData>> {
        // This value belongs to a single collection. It is set on validation Success before
        // authorize is collected, then read on authorization Success, so the saved verifier
        // matches the challenge that was sent.
        var codeVerifier = ""
        emitAll(
        flow<Resource<AuthorizationData>> {
            validationSource().collect { validation ->
                when (validation) {
                    is Resource.Error ->
                        emit(
                            Resource.Error(errorCode = validation.errorCode, message = validation.message),
                        )

                    is Resource.Loading -> emit(Resource.Loading())

                    is Resource.Success -> {
                        codeVerifier = generateCodeVerifier()
                        val codeChallenge = generateCodeChallenge(codeVerifier)
                        // Null and empty scopes both fall back to AppConfig.ps; a scope such as
                        // "read" is sent unchanged.
                        val authScope = scope?.takeIf { it.isNotEmpty() } ?: AppConfig.ps
                        emitAll(authorizationSource.authorize(codeChallenge, authScope))
                    }
                }
            }
        }.transform<Resource<AuthorizationData>, Resource<TokenData>> { authResource ->
            when (authResource) {
                is Resource.Error ->
                    emit(
                        Resource.Error(errorCode = authResource.errorCode, message = authResource.message),
                    )

                is Resource.Loading -> emit(Resource.Loading())

                is Resource.Success -> {
                    val authCode = authResource.data?.authCode ?: ""
                    // This is true for any non-null scope, even an empty one; a null scope defers
                    // to StringChecks.isSet(AppConfig.ps).
                    val isLoggedIn = scope != null || StringChecks.isSet(AppConfig.ps)
                    emitAll(api.savePreference(authCode, codeVerifier, isLoggedIn))
                }
            }
        })
        }.catch { e ->
            emit(
                Resource.Error(errorCode = "-1", message = e.message),
            )
        }
}
