/*
 * Records the manage-payment analytics event for opening a shipper account, and can be run either
 * as a suspend block that receives a CoroutineScope or through a direct call.
 */
package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent
import io.ManagePaymentTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OpenValroRenAction(private val userPreference: UserDataPreference) : suspend (CoroutineScope) -> Unit {
    /** The compiled form that AddValroRenWebViewLambda launches: the preference, then the continuation. */
    constructor(userPreference: UserDataPreference, continuation: Continuation<*>?) : this(userPreference)

    /**
     * The suspend entry ignores its scope and delegates to the plain invoke, so both paths send
     * the same single event.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {
        ManagePaymentTracker.trackEvent(
            AnalyticsEvent.E7_12_1_9_21_MANAGE_PAYMENT_OPEN_SHIPPER_ACCOUNT,
            userDataPreference = userPreference,
        )
    }

}
