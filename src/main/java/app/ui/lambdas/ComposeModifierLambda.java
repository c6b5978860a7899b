/*
 * Wraps one of two composable calls that both take a Modifier. Kind 0 draws a navigation button
 * bound to a NavHostController, and kind 1 draws a flagged item label with a String. The
 * constructor overload decides the kind and what the shared target field holds, and invoke casts
 * target back to that type.
 */
package app.ui.lambdas;

import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.storelocator.ui.ItemLabelSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Modifier-backed Composable lambda content for Compose UI.
 */
public final class ComposeModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int kind;

    // Each constructor fixes the kind, whatever int is passed.
    public ComposeModifierLambda(int unused, NavHostController navController2, Modifier modifier) {
        this.kind = 0;
        this.modifier = modifier;
        this.target = navController2;
    }

    public ComposeModifierLambda(int unused, Modifier modifier, String label) {
        this.kind = 1;
        this.target = label;
        this.modifier = modifier;
    }

    /**
     * Holds a NavHostController when kind is 0 and a String label when kind is 1; the casts in
     * invoke depend on this pairing.
     */
    public final Object target;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                NavHostController navController2 = (NavHostController) this.target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // 7 is used here, unlike the label branch, which passes 1.
                WelcomeScreenKt2.NavigationButton(this.modifier, navController2, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                // Only the label constructor sets kind 1, so target here is the String it was
                // given.
                String label = (String) this.target;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ItemLabelSupport.INSTANCE.ItemLabelFlagged(this.modifier, label, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
