/*
 * Captures three strings and, when invoked with a composer, draws the address card by passing them
 * to showAddressCard in constructor order, with flags from updateChangedFlags(1). The second
 * argument is only unboxed and must be a non-null Integer. Reordering the constructor arguments
 * reorders what the card receives.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposable implements Function2 {

    public final String s1;
    public final String s2;
    public final String s3;

    public StringComposable(String s1, String s2, String s3, int changed) {

        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryComposables.showAddressCard(
          s1,
          s2,
          s3,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }
}
