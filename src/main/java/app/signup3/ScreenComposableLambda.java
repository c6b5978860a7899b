/*
 * Wraps a SignUpViewModel and changed flags and renders PrivacyScreens.PrivacyContent with them
 * for the composer it receives. The stored flags get their low bit set before updateChangedFlags,
 * so 2 becomes 3.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final SignUpViewModel $screenState;
    public final int $$changed;

    public ScreenComposableLambda(final SignUpViewModel vm, final int i) {
        this.$screenState = vm;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        PrivacyScreens.PrivacyContent(this.$screenState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x00000001));
        return Unit.INSTANCE;
    }
}
