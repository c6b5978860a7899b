/*
 * Re-runs one of two composables chosen by the captured kind, with the Composer passed at call
 * time: 0 shows PersonalInfoScreens.showDashboard for a navigation controller, and any other value
 * draws OperatingHoursPanel.DayHoursRow for a StandardHoursOfOperation.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.droplocation.OperatingHoursPanel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.StandardHoursOfOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeHoursLambda implements Function2 {
    public final int kind;
    /**
     * Holds either a NavController or a StandardHoursOfOperation; its real type must agree with
     * kind, or the cast in invoke throws.
     */
    public final Object target;

    public ComposeHoursLambda(int unused, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                NavController navController = (NavController) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PersonalInfoScreens.showDashboard(navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                StandardHoursOfOperation hours = (StandardHoursOfOperation) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Both branches ignore the incoming changed value and always pass
                // updateChangedFlags(1).
                OperatingHoursPanel.DayHoursRow(hours, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
