/*
 * Lets one class act as the restart lambda for two single-argument composables. kind chooses the
 * branch, and target, cast there, is the only argument forwarded besides the composer and flags.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import usps.ui.EvvaRenScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Compose restart lambda; `kind` selects which composable is re-invoked with
// the captured `target`.
public final class SwitchedScreenLambda implements Function2 {
    /**
     * 0 selects the return-to-sender action buttons; any other value, negatives included, selects
     * the tracking entry prompt.
     */
    public final int kind;
    public final Object target;

    public SwitchedScreenLambda(int arity, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // Generated adapter delegating to ReturnToSenderScreens.ActionButtonSection.
                ReturnToSenderViewModel targetModel = (ReturnToSenderViewModel) this.target;
                Composer c = (Composer) composer;
                ((java.lang.Number) changed).getClass();
                // Both branches use updateChangedFlags(1) because no changed bits are captured,
                // and both discard the runtime's changed argument. The getClass call only makes a
                // null there throw.
                ReturnToSenderScreens.ActionButtonSection(
                        targetModel,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Generated adapter delegating to EvvaRenScreenKt.TrackingEntryPrompt.
                NavHostController nav = (NavHostController) this.target;
                Composer composerPrompt = (Composer) composer;
                ((java.lang.Number) changed).getClass();
                EvvaRenScreenKt.TrackingEntryPrompt(
                        nav,
                        composerPrompt,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
