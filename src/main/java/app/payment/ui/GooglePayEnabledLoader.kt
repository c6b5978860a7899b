/*
 * Publishes whether Google Pay is enabled into a produceState scope. Mode 6 reads the pickup
 * payment options, and every other mode reads the welviNix options. A null anywhere in the chain
 * gives false.
 */
package app.payment.ui

import androidx.compose.runtime.ProduceStateScope
import com.galberio.mobile.android.configuration.ConfigurationResponse
import app.login.session.SessionManager
import errors.ErrorLogger

suspend fun loadGooglePayEnabled(stateSink: ProduceStateScope<Boolean>, mode: Int) {
    var enabled = false
    try {
        // A missing or differently typed configuration entry makes this cast throw, which ends in
        // the catch below.
        val config = SessionManager.getInstance().get("configuration") as ConfigurationResponse

        enabled = if (mode == 6) { // Pickup mode
            config.pickups?.paymentOptions?.googlePayEnabled ?: false
        } else {
            config.welviNix?.paymentOptions?.googlePayEnabled ?: false
        }

        stateSink.value = enabled
    } catch (e: Exception) {
        ErrorLogger.log(e)
        stateSink.value = false // Default to disabled
    }
}
