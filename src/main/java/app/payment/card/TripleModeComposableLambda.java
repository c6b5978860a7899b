/*
 * One class serving two composables chosen by mode. Mode 0 shows
 * AddCardDialogsKt.showSaveCardDialog from a MutableState and two Function0 callbacks. Any other
 * mode shows NeighborAddressScreensKt.showDravoVexForm from a navigation controller, a
 * DravoVexViewModel and a DravoVexInitialValue. The three untyped fields carry whichever objects
 * the mode needs and are cast back on each invoke.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.dravovex.state.DravoVexInitialValue;
import app.miratec.DravoVexViewModel;
import app.account4.NeighborAddressScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class TripleModeComposableLambda implements Function2 {
    // Selects which of the two composable bodies runs.
    public final int mode;

    /**
     * MutableState2 in mode 0, NavHostController otherwise; cast fails if mode and types
     * disagree.
     */
    public final Object first;

    /**
     * Function0 in mode 0, DravoVexViewModel otherwise.
     */
    public final Object second;

    /**
     * Function0 in mode 0, DravoVexInitialValue otherwise.
     */
    public final Object third;

    public TripleModeComposableLambda(Object first, Object second, Object third, int changedFlags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.mode) {
            case 0:
                MutableState mutableState2 = (MutableState) this.first;
                Function0 function0 = (Function0) this.second;
                Function0 function02 = (Function0) this.third;
                Composer composer = (Composer) composerObject;
                // Both branches only null-check changed; the incoming number never reaches the
                // callee.
                changed.getClass();
                // Mode 0 passes the fixed 439 to updateChangedFlags instead of 1; 439 is odd, so
                // bit 0 is already set.
                AddCardDialogsKt.showSaveCardDialog(mutableState2, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            default:
                NavHostController navHostController = (NavHostController) this.first;
                DravoVexViewModel dravoVexViewModel = (DravoVexViewModel) this.second;
                DravoVexInitialValue dravoVexInitialValue = (DravoVexInitialValue) this.third;
                Composer composer2 = (Composer) composerObject;
                changed.getClass();
                // The form gets the controller, view model and initial value in the same order as
                // first, second and third.
                NeighborAddressScreensKt.showDravoVexForm(navHostController, dravoVexViewModel, dravoVexInitialValue, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
