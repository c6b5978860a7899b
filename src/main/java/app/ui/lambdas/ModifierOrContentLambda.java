/*
 * Composable lambda that chooses by mode between two composables. WelcomeScreens.LogoImage gets
 * the stored content as a Modifier in mode 0, and JaldeLinScreen2.ValidationError gets it as a
 * JaldeLinInputState in any other mode.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.address.correction.JaldeLinInputState;

import jaldelin.ui.JaldeLinScreen2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierOrContentLambda implements Function2 {
    public final int mode;
    public final Object content;

    public ModifierOrContentLambda(int i, int mode, Object content) {
        this.mode = mode;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        // content is cast only inside the chosen branch, so an object of the other mode's type
        // fails only when that branch runs.
        Object content = this.content;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                WelcomeScreens.LogoImage((Modifier) content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                JaldeLinScreen2.ValidationError((JaldeLinInputState) content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
