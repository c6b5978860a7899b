package app.payment.card;

import composeutil.ComposeUtils;
import composeutil.MutableState2;

import androidx.compose.runtime.Composer;

import app.ui.text.AddEditCardUserState;

import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for BillingAddressList that reuses the captured controller, model and state.
 */
public final class ControllerComposableLambda implements Function2 {
    public final NavController2 controller;
    public final AddEditCardUserState model;
    public final MutableState2 state;

    public ControllerComposableLambda(NavController2 controller, AddEditCardUserState model, MutableState2 state, int changed) {
        this.controller = controller;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        changed.getClass();
        // Forced with flags 1; the constructor's changed value is not kept.
        BillingAddressComposables.BillingAddressList(this.controller, this.model, this.state, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
