/*
 * Recomposition wrapper for BillingAddressComposables.BillingAddressList. It keeps the navigation
 * controller, the add/edit card state and a MutableState, so each invoke redraws the list with
 * those same objects.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.ui.text.AddEditCardUserState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControllerComposableLambda implements Function2 {
    public final NavHostController controller;
    public final AddEditCardUserState model;
    public final MutableState state;

    public ControllerComposableLambda(NavHostController controller, AddEditCardUserState model, MutableState state, int changed) {
        this.controller = controller;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        // The MutableState object itself is passed, not its current value; the callee's changed
        // flags are fixed at updateChangedFlags(1).
        BillingAddressComposables.BillingAddressList(this.controller, this.model, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
