/*
 * Serves two composables through one class. Mode 0 redraws
 * BillingAddressComposables.AddBillingAddressItem, and any other mode redraws
 * ResetPasswordScreens.BackButton. Both branches share the navigation controller, while the
 * modifier field carries whatever the chosen body needs.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.login.ui.ResetPasswordScreens;
import app.ui.text.AddEditCardUserState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualActionComposableLambda implements Function2 {
    // Selects which of the two composable bodies runs.
    public final int mode;
    public final NavHostController controller;
    /**
     * Despite its name, this holds an AddEditCardUserState in mode 0 and a Modifier otherwise; a
     * mismatch with mode throws ClassCastException on invoke.
     */
    public final Object modifier;

    public DualActionComposableLambda(NavHostController controller, Object modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.mode) {
            case 0:
                AddEditCardUserState addEditCardUserState = (AddEditCardUserState) this.modifier;
                Composer composer = (Composer) composerObject;
                // Each branch null-checks changed before drawing and passes updateChangedFlags(1)
                // as the callee's flags.
                changed.getClass();
                BillingAddressComposables.AddBillingAddressItem(this.controller, addEditCardUserState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.modifier;
                Composer composer2 = (Composer) composerObject;
                changed.getClass();
                ResetPasswordScreens.BackButton(this.controller, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
