/*
 * Click action that sets the view model's promo message state to INFO and then runs the wrapped
 * action.
 */
package app.ship.ui;

import app.addressbook.viewmodel.ShipPackageViewModel;

import kotlin.jvm.functions.Function0;

public final class InfoStateThenAction implements kotlin.jvm.functions.Function0 {

    public final ShipPackageViewModel state;
    public final Function0 action;

    public InfoStateThenAction(ShipPackageViewModel state, Function0 action) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Set before the wrapped action runs, so that action already sees the INFO value.
        this.state.getPromoErrorMessage().setValue(MessageSeverity.INFO);

        // Returns whatever the wrapped action returns, not Unit.INSTANCE.
        return this.action.invoke();
    }
}
