/*
 * Opens the external payment page for the current locale and then reports success, while a
 * separate coroutine records the continue tap.
 */
package app.profile3

import android.content.Context
import app.support.AppConfig
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenPaymentPageAction(
    private val scope: CoroutineScope,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val userPreference: UserDataPreference,
) : () -> Unit {
    override operator fun invoke() {
        // Launched, not awaited, so tracking runs in the given scope without holding up the page
        // opening.
        scope.launch { userPreference.TrackPaymentOptionContinue() }
        val loc = AppConfig.localeCode
        // The locale code fills the loc query parameter through the %s placeholder.
        ExternalLinkOpener.open(context, String.format("https://portal.example/ppc/ppc.html?loc=%s#/payment", loc))
        // Runs as soon as the opener returns, without waiting for the tracking coroutine.
        onSuccess()
    }
}
