/*
 * Repeats a HomeTutorialKt.TutorialTitleText call for the stored int value. The changed mask comes
 * from the constant 1 rather than from a stored mask.
 */
package app.home;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KindForwardLambda implements Function2 {
    public final int value;

    public KindForwardLambda(int value, int changed) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        int value = this.value;
        // Only the value, the composer and the flags are passed, and nothing else is captured.
        HomeTutorialKt.TutorialTitleText(value, composer, flags);
        return Unit.INSTANCE;
    }
}
