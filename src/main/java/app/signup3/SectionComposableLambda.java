/*
 * Calls SignUpScreenContent.NoticeDialog for a stored SignUpViewModel with the given composer. The
 * stored flags are passed with their low bit set through updateChangedFlags; for example, a stored
 * 2 becomes 3 and a stored 1 stays 1.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionComposableLambda implements Function2 {
    public final SignUpViewModel $screenState;
    public final int $$changed;

    public SectionComposableLambda(final SignUpViewModel vm, final int i) {
        this.$screenState = vm;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        SignUpScreenContent.NoticeDialog(this.$screenState, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x00000001));
        return Unit.INSTANCE;
    }
}
