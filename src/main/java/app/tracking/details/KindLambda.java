/*
 * Shared restart callback for two no-argument composables, chosen by kind. A kind of 0 redraws
 * NotificationSpacer and any other value redraws SysaTorContent; both receive
 * updateChangedFlags(1).
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.brineren.SysaTorScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindLambda implements Function2{
    public final int kind;

    public KindLambda(int i, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, kind 0 gives the spacer, while kind 1 or -1 both fall to the default
        // branch.
        switch (kind) {
            case 0:
                NotificationComposablesKt.NotificationSpacer(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SysaTorScreens.SysaTorContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
