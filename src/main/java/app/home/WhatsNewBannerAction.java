/*
 * Click handler for one What's New banner feature. It logs the click with a one-based position and
 * the user's preferences, then hands the feature to a callback.
 */
package app.home;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WhatsNewBannerAction implements Function0 {

    public final int index;

    public final UserDataPreference userDataPreference;

    public final Function1 onFeatureClick;

    public final WhatsNewBannerFeatures whatsNewBannerFeatures;

    public WhatsNewBannerAction(int index, UserDataPreference userDataPreference, Function1 onFeatureClick, WhatsNewBannerFeatures whatsNewBannerFeatures) {
        this.index = index;
        this.userDataPreference = userDataPreference;
        this.onFeatureClick = onFeatureClick;
        this.whatsNewBannerFeatures = whatsNewBannerFeatures;
    }

    @Override
    public final Object invoke() {
        // index is zero-based here and logged one-based, so index 0 is logged as 1 and index 2 as
        // 3. Logging runs before the callback.
        Analytics.logBannerClick(this.index + 1, this.userDataPreference);
        this.onFeatureClick.invoke(this.whatsNewBannerFeatures);
        return Unit.INSTANCE;
    }
}
