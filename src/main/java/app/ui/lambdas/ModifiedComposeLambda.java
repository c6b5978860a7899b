/*
 * Stores a Modifier and a MutableState and redraws WelcomeScreens.FilledButton with them through
 * the Composer supplied on each call. The same MutableState instance is passed every time, not a
 * snapshot of its value.
 */
package app.ui.lambdas;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Modifier helpers for Compose UI.
 */
public final class ModifiedComposeLambda implements Function2 {
    public final Modifier modifier;
    public final MutableState state;

    public ModifiedComposeLambda(Modifier modifier, MutableState mutableState2, int unused) {
        this.modifier = modifier;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flag constant here is 55, where most of these lambdas pass 1.
        WelcomeScreens.FilledButton(this.modifier, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(55));
        return Unit.INSTANCE;
    }
}
