/*
 * Replays DamageDetailsFragment.DamageDetailsHeader with a stored boolean when called with a
 * Composer; the second argument is not used.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final boolean flag;
    public final int changed;

    public FlagContent(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored changed mask so the header body runs rather than being
        // skipped, and the mask then goes through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DamageDetailsFragment.DamageDetailsHeader(flag, composer, flags);
        return Unit.INSTANCE;
    }
}
