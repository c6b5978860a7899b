/*
 * Wraps one of three actions in a no-argument function, and casts target to match kind: a Boolean
 * state to clear, a callback to call, or a Context used to open an SMS terms page.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import app.support.AppConfig
import app.support.DateTimeUtil
import app.support.ExternalLinkOpener

internal class ActionLambda3(
    private val target: Any,
    // Selects the action: 0 hides a state flag, 1 runs a callback, otherwise opens the SMS terms page.
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = false
            1 -> (target as () -> Unit).invoke()
            else -> {
                val context = target as Context
                // The URL is AppConfig.webBaseUrl followed by a path holding getLowerCountry() and
                // then getLanguageCode(); target must be a Context here, or the cast throws.
                ExternalLinkOpener.open(
                    context,
                    AppConfig.webBaseUrl + String.format(
                        "%s/%s/support/shipping-support/legal-terms-conditions/examplecorp-sms-tnc.page",
                        DateTimeUtil.getLowerCountry(),
                        DateTimeUtil.getLanguageCode()
                    )
                )
            }
        }
    }
}
