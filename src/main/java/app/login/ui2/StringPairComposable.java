/*
 * Calls the PhoneInfoRow composable with the two captured strings, in the order they were given,
 * using the Composer that Compose passes in.
 */
package app.login.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairComposable implements Function2 {
    public final String firstText;
    public final String secondText;

    public StringPairComposable(int $changed, String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1, so changedArg does not affect them.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EditPhoneNumberScreenKt.PhoneInfoRow(this.firstText, this.secondText, composer, $changed);
        return Unit.INSTANCE;
    }
}
