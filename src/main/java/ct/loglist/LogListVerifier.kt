/*
 * Checks a fetched log list's signature against the key given at construction, and only then
 * parses the payload with JsonLogListParser. A fetch failure keeps its cause as LoadFailed, any
 * other load failure becomes OtherLoadFailure, and signature problems become SignatureFailed
 * wrapping the specific failure.
 */
package ct.loglist

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import loader.FetchFailure
import logmodel.LogListOutcome
import logmodel.RawLogListOutcome
import logmodel.SignatureFailure
import logmodel.SignatureVerified

class LogListVerifier(publicKey: PublicKey) {
    val keyHolder = PublicKeyHolder(publicKey)
    val parser: LogListParser = JsonLogListParser()

    fun verify(rawLogListResult: RawLogListOutcome): LogListOutcome {
        return when (rawLogListResult) {
            is RawLogListOutcome.Success -> {
                val message = rawLogListResult.payload
                val signatureBytes = rawLogListResult.signature

                // The log list payload must carry a valid RSA/SHA-256 signature from the trusted key
                val verificationResult = try {
                    // Each of the three caught exceptions maps to its own SignatureFailure type,
                    // and a false result from verify gives NotVerified.
                    val signature = Signature.getInstance("SHA256withRSA")
                    signature.initVerify(keyHolder.publicKey)
                    signature.update(message)
                    if (signature.verify(signatureBytes)) {
                        SignatureVerified
                    } else {
                        SignatureFailure.NotVerified
                    }
                } catch (e: SignatureException) {
                    SignatureFailure.SignatureError(e)
                } catch (e: InvalidKeyException) {
                    SignatureFailure.KeyError(e)
                } catch (e: NoSuchAlgorithmException) {
                    SignatureFailure.AlgorithmError(e)
                }

                // String(message) decodes the payload bytes as UTF-8 before they are parsed.
                when (verificationResult) {
                    is SignatureVerified ->
                        parser.parse(String(message))

                    is SignatureFailure ->
                        LogListOutcome.Invalid.SignatureFailed(verificationResult)
                }
            }

            is RawLogListOutcome.Failure -> {
                // Only FetchFailure passes its cause on; any other Failure subtype loses its
                // details.
                when (rawLogListResult) {
                    is FetchFailure -> LogListOutcome.Invalid.LoadFailed(rawLogListResult.cause)
                    else -> LogListOutcome.Invalid.OtherLoadFailure
                }
            }
        }
    }
}
