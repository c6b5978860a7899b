/*
 * Renders one of two composables for a captured NavHostController, picked by kind. Kind 0 draws
 * the country selection top bar, and every other kind draws the signup action button. Both
 * branches take the composer from the first argument, check that the second is a non-null Integer,
 * and use a fixed changed mask of 1.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.signup.SignupScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountryPickerOverlayContent implements Function2 {

    // Selects which content invoke() renders.
    public final int kind;

    public final NavHostController navController;

    public CountryPickerOverlayContent(NavHostController navController2, int i, int i2) {
        this.kind = i2;
        this.navController = navController2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The top bar takes a NavController, so the captured host controller is widened
                // here; the action button below takes the host controller directly.
                NavController hostController = (NavController) this.navController;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CountrySelectionScreens.NavigationTopBar(hostController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Kind 1 and every larger kind reach this branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                SignupScreenKt.renderActionButton(this.navController, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
