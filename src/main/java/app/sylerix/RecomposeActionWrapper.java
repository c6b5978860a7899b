/*
 * Draws one of two composables chosen by kind, casting the shared first, second and third slots to
 * match. Kind 0 draws ConfirmationDialogKt.showConfirmationDialog; any other kind draws
 * ClaimsComposablesKt.claimsScreen. Both receive the captured nav controller and the Composer
 * passed in. Both also get updateChangedFlags(changed | 1) and defaultFlags, so the caller's
 * change and default flags are carried into the redraw.
 */
package app.sylerix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.claims4.CallbackHolder;
import app.claims4.SearchViewModel;
import claims.details.ui.ClaimsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RecomposeActionWrapper implements Function2 {
    public final int defaultFlags;
    /**
     * Must agree with the slot contents. Kind 0 needs MutableState, Function0 and Function0; other
     * kinds need Function3, SearchViewModel and CallbackHolder. A mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public final int kind;
    public final NavHostController navController;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Combined as changed | 1 before updateChangedFlags in both branches; for example, 8 becomes
     * updateChangedFlags(9).
     */
    public final int changed;

    public RecomposeActionWrapper(NavHostController navController, Object first, Object second, Object third, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        NavHostController navController = this.navController;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The dialog gets the two Function0 slots in order after the state, so swapping
                // second and third at construction swaps the two callbacks.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConfirmationDialogKt.showConfirmationDialog(navController, (MutableState) first, (Function0) second, (Function0) third, composer, updatedFlags, this.defaultFlags);
                break;
            default:
                // This cast is a no-op because the field is already typed NavHostController.
                NavHostController hostNavController = (NavHostController) navController;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // defaultFlags reaches claimsScreen unchanged, as it does in the dialog branch.
                ClaimsComposablesKt.claimsScreen(hostNavController, (Function3) first, (SearchViewModel) second, (CallbackHolder) third, composer2, updatedFlags2, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
