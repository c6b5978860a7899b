/*
 * Computes whether Google Pay is enabled for shipping from the configuration cached in the
 * session. It publishes the result into a Compose produceState scope.
 */
package app.shipping3

import app.login.session.SessionManager
import com.galberio.mobile.android.configuration.ConfigurationResponse
import androidx.compose.runtime.ProduceStateScope as O0_2
import logging.ErrorLogger

class GooglePayEnabledLoader {
    suspend fun O0_2<Boolean>.invoke(): Unit {
        // Falls back to disabled when the configuration can't be read
        try {
            val configuration = SessionManager.getInstance().get("configuration")
            // A null shipping, paymentOptions or googlePayEnabled yields false. A missing or
            // wrongly typed configuration throws, and the catch below handles it.
            value = (configuration as ConfigurationResponse).shipping?.paymentOptions?.googlePayEnabled
                ?: false
        } catch (exception: Exception) {
            ErrorLogger.log(exception)
            value = false
        }
    }
}
