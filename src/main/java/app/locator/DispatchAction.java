/*
 * Small deferred action with three behaviors chosen by index, each casting target to a different
 * type.
 */
package app.locator;

import androidx.compose.foundation.text.input.internal.L_2;

import app.storelocator.analytics.StoreLocatorDataModel;
import app.storelocator.analytics.StoreLocatorTracking;

import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storelocator.StoreLocatorEvents;

public final class DispatchAction implements Function0 {
    public final int index;

    public final Object target;

    public DispatchAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                StoreLocatorEvents viewModel = (StoreLocatorEvents) this.target;
                StoreLocatorDataModel[] values = StoreLocatorDataModel.$VALUES;
                // Records a tracking event with fixed arguments before resetting the dialog state
                // of the locator view model.
                StoreLocatorTracking.trackEventOrDefault$default(11, null, 6);
                LocationFinderScreenKt.resetDialogState(viewModel);
                return Unit.INSTANCE;
            case 1:
                // Returns whatever the target's a() returns, while the other branches return Unit.
                return ((L_2) this.target).a();
            // Any index other than 0 or 1 clears the login user name to an empty string.
            default:
                ((LoginViewModel) this.target).onUserNameChanged("");
                return Unit.INSTANCE;
        }
    }
}
