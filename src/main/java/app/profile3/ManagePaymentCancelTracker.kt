/*
 * Sends the manage-payment option popup cancel event to ManagePaymentTracker for the given user,
 * as a suspend block that can be handed to a coroutine launcher.
 */
package app.profile3

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import io.AnalyticsEvent
import io.ManagePaymentTracker
import kotlinx.coroutines.CoroutineScope

/**
 * Manage payment 옵션 선택 팝업 "Cancel" 클릭 추적 클래스
 */
class ManagePaymentCancelTracker(
    private val userPreference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A single fire-and-forget tracking call; the scope argument only exists to satisfy the
        // suspend lambda type.
        ManagePaymentTracker.trackEvent(
            event = AnalyticsEvent.E7_12_1_9_7_MANAGE_PAYMENT_OPTION_POPUP_CANCEL,
            userDataPreference = userPreference
        )
    }
}
