/*
 * Click handler for the attach-documents call to action. Each invoke records the E8_18_2_10_5
 * analytics event with the captured user data and returns Unit, with no navigation or state
 * change.
 */
package obnovio.ui;

import analytics.AnalyticsEvent;
import tracking.AnalyticsTracker;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttachDocumentsClickAction implements Function0 {
    public final UserDataPreference userData;

    public AttachDocumentsClickAction(UserDataPreference userData) {
        this.userData = userData;
    }

    @Override
    public final Object invoke() {
        AnalyticsTracker.trackEvent(AnalyticsEvent.E8_18_2_10_5_ATTACH_DOCUMENTS_CTA, this.userData);
        return Unit.INSTANCE;
    }
}
