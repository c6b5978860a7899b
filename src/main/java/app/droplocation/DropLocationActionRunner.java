/*
 * A click action with two behaviours chosen by kind. Kind 0 launches a coroutine that runs
 * actionSuspendLambda on a sheet state. Any other kind writes a marker into saved state and
 * navigates to the pick-address-from-contacts destination. Both Object fields change type with
 * kind, so callers must pair them correctly.
 */
package app.droplocation;

import androidx.navigation.NavHostController;

import androidx.compose.material3.SheetState;
import androidx.lifecycle.SavedStateHandle;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropLocationActionRunner implements Function0 {
    public final int kind;
    /**
     * Holds a CoroutineScope for kind 0 and a SavedStateHandle, possibly null, for every other
     * kind.
     */
    public final Object handle;
    /**
     * Holds a SheetState for kind 0 and a NavHostController otherwise; in that case a null value
     * makes navigate throw.
     */
    public final Object navigator;

    public DropLocationActionRunner(int kind, Object handle, Object navigator) {
        this.kind = kind;
        this.handle = handle;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) handle;
                SheetState sheetState = (SheetState) navigator;
                CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> ActionSuspendLambdaKt.actionSuspendLambda(sheetState, continuation), 3);
                return Unit.INSTANCE;
            }
            default: {
                SavedStateHandle savedState = (SavedStateHandle) handle;
                NavHostController hostNav = (NavHostController) navigator;
                // A null handle only skips the typeAheadFrom marker; navigation still happens.
                if (savedState != null) {
                    savedState.set("typeAheadFrom", 12);
                }
                // The destination is built with the same arguments, false, "US" and false, on
                // every call.
                Destination.PickAddressFromContactScreen destination = new Destination.PickAddressFromContactScreen(false, "US", false);
                hostNav.navigate(destination);
                return Unit.INSTANCE;
            }
        }
    }
}
