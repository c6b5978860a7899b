/*
 * Performs one of two dismiss actions on a captured target chosen by kind. Kind 0 clears the
 * email-list refresh flag on the current navigation entry and then navigates up. Any other kind
 * turns off the assistant banner.
 */
package app.sylerix;

import androidx.lifecycle.SavedStateHandle;

import app.assistant.AssistantViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class ResetFlagAction implements Function0 {
    /**
     * Holds a NavHostController for kind 0 and an AssistantViewModel otherwise. A mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ResetFlagAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                NavHostController controller = (NavHostController) target;
                NavBackStackEntry navBackStackEntry = controller.getCurrentBackStackEntry();
                if (navBackStackEntry != null) {
                    SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
                    if (savedStateHandle != null) {
                        savedStateHandle.set("isEmailListRefreshRequired", Boolean.FALSE);
                    }
                }
                controller.navigateUp();
                return Unit.INSTANCE;
            // Sets the banner-enabled state to false. Nothing else changes, and no navigation
            // happens.
            default:
                ((AssistantViewModel)target).isBannerEnabled().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
