/*
 * One composable body serves two screens. Variant 0 draws the support screen with a HomeViewModel,
 * and any other variant draws a preferences header with a String. Both branches share the
 * navigation controller, and the single argument field is cast to whichever type the chosen branch
 * needs.
 */
package app.home;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.profile3.UserPreferencesScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared composable body; the variant selects which screen part is drawn.
public final class ComposableSwitch implements Function2 {
    /**
     * Only 0 is matched explicitly, so 1, -3 or any other value draws the header.
     */
    public final int variant;
    public final NavHostController navController;
    /**
     * The type must match the variant: a HomeViewModel for 0 and a String otherwise. A mismatched
     * type makes the cast in invoke throw ClassCastException.
     */
    public final Object argument;

    public ComposableSwitch(NavHostController navController2, Object obj, int changed, int variant) {
        this.variant = variant;
        this.navController = navController2;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SupportScreenKt.SupportScreen(this.navController, (HomeViewModel) this.argument, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                UserPreferencesScreenKt.HeaderSection(this.navController, (String) this.argument, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
