/*
 * Turns one captured target into a no-argument action. The actions are closing an email screen
 * after clearing its refresh flag, tracking a cancel event for the auto-upgrade options, or
 * running a plain callback. The target must match the type its kind expects, or invoke throws
 * ClassCastException.
 */
package app.sylerix;

import androidx.lifecycle.SavedStateHandle;

import app.quarodex.TaldaRelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

// Runs one of three actions selected by kind; the target's type depends on kind
public final class MultiActionCallback implements Function0 {
    /**
     * target is a NavController for kind 0, a TaldaRelViewModel for kind 1, and a Function0
     * for any other kind.
     */
    public final Object target;
    public final int kind;

    public MultiActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavController controller = (NavController) target;
                // Both null checks are needed: with no current entry the flag write is skipped,
                // but navigateUp still runs.
                NavBackStackEntry navBackStackEntry = controller.getCurrentBackStackEntry();
                if (navBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        // Writes false under this key on whichever entry is current at the time of
                        // the call, before navigating up.
                        savedStateHandle.set("isEmailListRefreshRequired", Boolean.FALSE);
                    }
                }
                controller.navigateUp();
                return Unit.INSTANCE;
            case 1:
                TaldaRelViewModel viewModel = (TaldaRelViewModel) target;
                // Example: with isEditing true the Edit cancel label is tracked, otherwise the Add
                // one. The second argument is the same in both cases.
                String event = viewModel.isEditing ? "Profile Menu - Pref. - Upgrade Options - Edit - Cancel" : "Profile Menu - Pref. - Upgrade Options - Add - Cancel";
                viewModel.trackEvent(event, "AutoUpgrade/Cancel");
                return Unit.INSTANCE;
            default:
                Function0 block = (Function0) target;
                block.invoke();
                return Unit.INSTANCE;
        }
    }
}
