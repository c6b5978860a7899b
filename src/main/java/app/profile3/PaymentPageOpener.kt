/*
 * Wraps opening the locale-specific payment page as a plain no-argument callback. Each call
 * launches ManagePaymentContinueTracker in the given scope without waiting for it, opens the link
 * externally, then calls onComplete.
 */
package app.profile3

import android.content.Context
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.AppConfig
import app.support.ExternalLinkOpener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentPageOpener(
    val scope: CoroutineScope,
    val context: Context,
    val onComplete: () -> Unit,
    val preference: UserDataPreference
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch(block = ManagePaymentContinueTracker(preference))
        val url = String.format(
            "https://wwwapps.parcel.example/ppc/ppc.html?loc=%s#/payment",
            AppConfig.locale
        )
        ExternalLinkOpener.open(context, url)
        onComplete()
    }
}
