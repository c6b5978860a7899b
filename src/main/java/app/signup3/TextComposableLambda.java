/*
 * Renders SignUpScreenContent.SignUpErrorDialog with a stored view model and text each time it is
 * invoked with a Composer. The text passes through unchanged, and the stored flags are OR-ed with
 * 1 before updateChangedFlags, so a stored 0 is sent as 1.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final SignUpViewModel $screenState;
    public final String $text;
    public final int $$changed;

    public TextComposableLambda(final SignUpViewModel vm, final String $text, final int i) {
        this.$screenState = vm;
        this.$text = $text;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        SignUpScreenContent.SignUpErrorDialog(this.$screenState, this.$text, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x00000001));
        return Unit.INSTANCE;
    }
}
