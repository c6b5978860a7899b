/*
 * Logs a banner click for a What's New feature and then passes that feature to a callback, the
 * same two steps in the same order as WhatsNewBannerAction.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WhatsNewDismissAction2 implements Function0 {

    public final int index;

    public final UserDataPreference userDataPreference;

    public final Function1 onFeatureClick;

    public final WhatsNewBannerFeatures whatsNewBannerFeatures;

    public WhatsNewDismissAction2(int index, UserDataPreference userDataPreference, Function1 onFeatureClick, WhatsNewBannerFeatures whatsNewBannerFeatures) {
        this.index = index;
        this.userDataPreference = userDataPreference;
        this.onFeatureClick = onFeatureClick;
        this.whatsNewBannerFeatures = whatsNewBannerFeatures;
    }

    @Override
    public final Object invoke() {
        // The logged position is index + 1, so the first feature (index 0) is reported as 1; if
        // the callback throws, the click has already been logged.
        Analytics.logBannerClick(this.index + 1, this.userDataPreference);
        this.onFeatureClick.invoke(this.whatsNewBannerFeatures);
        return Unit.INSTANCE;
    }
}
