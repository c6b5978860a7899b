/*
 * Function2 that, given a Composer and a boxed Int, draws one of two composables. Kind 0 draws the
 * address error banner from an AddressState, and any other kind draws a filled action button wired
 * to a click callback. The Int is only checked to be a non-null Integer, and the flags passed on
 * are fixed constants rather than the received value.
 */
package app.address;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.account.ui.ActivationScreensKt;
import app.address2.AddressState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambda implements Function2 {
    public final int kind;
    public final Object target;
    public ComposableLambda(int unused, int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                AddressState addressState = (AddressState)this.target;
                Composer composer = (Composer)a;
                ((Integer) b).getClass();
                // 7 sets the three lowest bits of the mask given to updateChangedFlags.
                int updatedChangedFlagsBitmask = RecomposeScopeImplKt.updateChangedFlags( 7 );
                AddressFormKt2.ErrorBanner( addressState, composer, updatedChangedFlagsBitmask );
                return Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0)this.target;
                Composer composer = (Composer)a;
                ((Integer) b).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags( 1 );
                ActivationScreensKt.FilledActionButton( onClick, composer, changedFlags );
                return Unit.INSTANCE;
            }
        }
    }
}
