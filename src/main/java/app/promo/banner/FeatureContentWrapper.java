/*
 * Two-argument composable lambda that renders one of two pieces of UI, chosen by kind, from an
 * item and an extra value captured at construction. Kind 0 draws a feature card's content with a
 * Modifier; any other kind draws a claim's document summary with a callback. The Composer arrives
 * as the first argument. The second is an Integer that is unboxed, so null throws, while the
 * changed flags passed on are always rebuilt from 1.
 */
package app.promo.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;
import com.galberio.mobile.android.startup.datamodel.Feature06;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import claims.details.ui.ClaimDetailsScreenKt;

public final class FeatureContentWrapper implements Function2 {
    public final Object item;
    public final Object extra;

    public final int kind;

    /**
     * Only kind, item and extra are kept; item and extra must have the types kind expects, or the
     * casts in invoke fail.
     */
    public FeatureContentWrapper(Object item, int flags, int kind, Object extra) {
        this.kind = kind;
        this.item = item;
        this.extra = extra;
    }

    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Feature06 f = (Feature06) this.item;
                Modifier m = (Modifier) this.extra;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                FeatureCards.renderCardContent(f, m, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ClaimDetails claimDetails = (ClaimDetails) this.item;
                // The callback is handed to DocumentSummary as is; this lambda never calls it
                // itself.
                Function0 callback = (Function0) this.extra;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ClaimDetailsScreenKt.DocumentSummary(
                        claimDetails,
                        callback,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
