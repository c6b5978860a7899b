package app.home;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WhatsNewBannerAction2 implements Function0 {
    public final MutableState bannerState;
    public final Function1 onBannerTap;

    public WhatsNewBannerAction2(Function1 onBannerTap, MutableState bannerState) {
        this.onBannerTap = onBannerTap;
        this.bannerState = bannerState;
    }

    @Override
    public final Object invoke() {
        // The state is read when the action runs, not when it was built, so later banner updates
        // are seen.
        WhatsNewBannerFeatures whatsNew = (WhatsNewBannerFeatures) this.bannerState.getValue();
        this.onBannerTap.invoke(whatsNew);
        return Unit.INSTANCE;
    }
}
