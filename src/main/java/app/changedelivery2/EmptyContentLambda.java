/*
 * When invoked with a composer, draws the section header through showSectionHeader with flags from
 * updateChangedFlags(1). The second argument is unboxed and must be a non-null Integer.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda implements Function2 {

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryComposables.showSectionHeader(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
