/*
 * Holds a no-argument click callback that runs one of two actions, chosen by mode. Mode 0 pops the
 * back stack of a NavHostController, and any other mode records a fixed premium event through a
 * PremiumUpgradeTracker. Both actions return Unit.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premiumupgrade2.PremiumUpgradeTracker;

public final class PremiumDoneClickAction implements Function0 {

    // Selects which action this callback runs.
    public final int mode;

    /**
     * Holds a NavHostController in mode 0 and a PremiumUpgradeTracker otherwise; the cast in
     * invoke fails if it does not match.
     */
    public final Object target;

    public PremiumDoneClickAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The boolean that popBackStack returns is discarded; only Unit is returned.
        switch (this.mode) {
            case 0:
                ((NavHostController) this.target).popBackStack();
                return Unit.INSTANCE;
            default:
                ((PremiumUpgradeTracker) this.target).trackPremiumEvent("PremiumConfirmation/Done", "MC Premium - Upgrade Success Page  - Done CTA  - Select");
                return Unit.INSTANCE;
        }
    }
}
