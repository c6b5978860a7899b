/*
 * Receives the certificate transparency library's per-host verification results and logs each one.
 * Failures are also logged as errors, with the result text wrapped in a Throwable.
 */
package app.auth2

import app.support.Logger2
import com.appmattus.certificatetransparency.CTLogger
import com.appmattus.certificatetransparency.VerificationResult

class CertificateTransparencyLogger() : CTLogger {

    override fun log(host: String, result: VerificationResult) = when (result) {
        is VerificationResult.Success -> Logger2.log("$host -> $result")
        is VerificationResult.Failure -> {
            Logger2.log("$host -> $result")
            // This is app.nav.Logger2, not the imported app.support.Logger2.
            app.nav.Logger2.logError("Certificate Transparency Failure", Throwable(result.toString()))
        }
    }


}
