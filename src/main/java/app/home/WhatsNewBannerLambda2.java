/*
 * Replays one of two composables chosen by branch, reusing the same two object fields for both.
 * Branch 0 draws the what's-new banner surface from features and a dismiss callback. Any other
 * branch draws DalleNorScreen's continue button from a NavController and a DalleNorAnalytics
 * object. Both always pass updateChangedFlags(1).
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WhatsNewBannerLambda2 implements Function2 {
    public final int branch;
    /**
     * Holds WhatsNewBannerFeatures for branch 0 and a NavController otherwise.
     */
    public final Object features;
    /**
     * Holds a Function0 for branch 0 and a DalleNorAnalytics object otherwise.
     */
    public final Object onDismiss;

    /**
     * The changed parameter is discarded and never reaches invoke.
     */
    public WhatsNewBannerLambda2(Object features, int changed, int branch, Object onDismiss) {
        this.branch = branch;
        this.features = features;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.branch) {
            case 0:
                ((Integer) changed).intValue();
                WhatsNewBannerComposables.WhatsNewBannerSurface((WhatsNewBannerFeatures) this.features, (Function0) this.onDismiss, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                app.ui.callbacks2.DalleNorScreen.renderContinueButton((NavController) this.features, (app.hold.DalleNorAnalytics) this.onDismiss, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
