/*
 * Captures nothing. When invoked with a Composer, it calls PrivacyAndLegalKt.HelpRow with flags
 * derived from updateChangedFlags(1) and returns Unit, so every instance behaves identically.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposableLambda2 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        PrivacyAndLegalKt.HelpRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
