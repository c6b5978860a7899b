/*
 * Recomposes either the TelroTra screen or a shaped button, as kind selects. The single holder
 * field is a NavHostController for kind 0 and a ComposeLabel for any other kind, and invoke casts
 * it to match.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import app.ui.state.ComposeLabel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.ComposeElementsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TelroTraOrButtonBlock implements Function2 {
    public final Object holder;
    // Selects which of the two composables this block renders.
    public final int kind;

    public TelroTraOrButtonBlock(int i, int i2, Object obj) {
        // Kind comes from the second int argument: 0 selects the screen, and any other value
        // selects the button.
        this.kind = i2;
        this.holder = obj;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                NavHostController navController = (NavHostController) this.holder;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The flags are the fixed value updateChangedFlags(1) and follow the Composer.
                ShipScreens.TelroTraScreen(navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposeLabel composeLabel = (ComposeLabel) this.holder;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The button branch uses the same fixed flags as the screen branch.
                ComposeElementsKt.ShapedButton(composeLabel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
