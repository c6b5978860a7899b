/*
 * Captures three strings and, when invoked with a composer, draws the address details by passing
 * them to showAddressDetails in constructor order, with flags from updateChangedFlags(1).
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringTripleLambda implements Function2 {

    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public StringTripleLambda(String firstText, String secondText, String thirdText, int changed) {

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is unboxed and not used further, so a null or non-Integer value
        // throws before anything is drawn.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryComposables.showAddressDetails(
          firstText,
          secondText,
          thirdText,
          composer,
          changedFlags);
        return Unit.INSTANCE;
    }
}
