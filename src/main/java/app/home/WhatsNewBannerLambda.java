/*
 * Restart block that draws WhatsNewBannerComposables.WhatsNewBannerCard again with captured banner
 * features and a dismiss callback, using the Composer from the first argument.
 */
package app.home;

import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhatsNewBannerLambda implements Function2 {
    public final WhatsNewBannerFeatures features;
    public final Function0 onDismiss;

    public WhatsNewBannerLambda(WhatsNewBannerFeatures whatsNewBannerFeatures, Function0 function0, int i) {
        this.features = whatsNewBannerFeatures;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object content, Object changedFlags) {
        Composer composer = (Composer) content;
        ((Integer) changedFlags).getClass();

        // No changed mask is captured, so the forwarded value is derived from 1 alone, and the
        // Integer argument is only type-checked by the cast.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        WhatsNewBannerComposables.WhatsNewBannerCard(this.features, this.onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
