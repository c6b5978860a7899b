/*
 * Replays one of two composables chosen by x. With 0 it calls PreferencesSnackBarScreen with a
 * NavController and a Function3; otherwise it calls ServicesSection with a Modifier and a String.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.droplocation.ServiceListContent;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabelModifierComposeLambda implements Function2 {
    /**
     * label holds the NavController in mode 0 and the String otherwise; modifier holds the
     * Function3 or the Modifier.
     */
    public final Object label;
    public final Object modifier;
    // Selects which composable this lambda calls.
    public final int x;

    public LabelModifierComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.x = i2;
        this.label = obj;
        this.modifier = obj2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        switch (this.x) {
            case 0:
                // Both modes pass constant flags instead of stored ones: 1 here is the force bit
                // alone, and the other branch passes 49 as it is.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EmailPreferencesScreens.PreferencesSnackBarScreen(changedFlags, (NavController) this.label, p02, (Function3) this.modifier);
                break;
            default:
                ServiceListContent.ServicesSection((Modifier) this.modifier, (String) this.label, p02, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
