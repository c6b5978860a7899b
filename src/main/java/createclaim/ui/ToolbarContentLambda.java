/*
 * Runs milestoneStepper again with the Composer it receives and no other arguments.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarContentLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed mask of 7 goes through updateChangedFlags. No value is stored.
        ClaimConfirmationKt.milestoneStepper(composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
