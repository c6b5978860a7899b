/*
 * Keeps one untyped captured object and, when the runtime invokes it with a composer, passes that
 * object to either the address footer or the delivery instructions status text.
 */
package address;

import androidx.compose.runtime.Composer;

import app.tracking.details.DeliveryInstructionsContent;

import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Restart lambda shared by two composables; branchIndex selects which one is re-invoked with the captured state.
public final class SwitchingComposableLambda implements Function2 {
    public final int branchIndex;
    public final Object state;

    // The first argument is not used.
    public SwitchingComposableLambda(int ignored, int branchIndex, Object state) {
        // Chooses the branch on every invoke; state must match it.
        this.branchIndex = branchIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the forced bit is passed because no per-argument change flags are captured; the
        // invoke's second argument is unused.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        switch (branchIndex) {
            // Index 0 expects a NavController in state, and any other type throws
            // ClassCastException.
            case 0 -> AddressScreenKt.AddressFooterActions((NavController) state, (Composer) composer, updatedFlags);
            // Every other index expects a TrackingDetailsViewModel.
            default -> DeliveryInstructionsContent.StatusText((TrackingDetailsViewModel) state, (Composer) composer, updatedFlags);
        }
        return Unit.INSTANCE;
    }
}
