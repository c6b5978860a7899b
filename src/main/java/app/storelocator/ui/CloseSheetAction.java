/*
 * On invoke, sets the visible state to false, passes false to the callback, and then calls
 * onPermissionScreenDenied on the view model, in that order.
 */
package app.storelocator.ui;

import app.melronix.viewmodel.StoreLocatorViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CloseSheetAction implements Function0 {
    public final Function1 callback;
    public final StoreLocatorViewModel viewModel;
    public final MutableState visible;

    public CloseSheetAction(Function1 function1, StoreLocatorViewModel storeLocatorViewModel, MutableState mutableState2) {
        this.callback = function1;
        this.viewModel = storeLocatorViewModel;
        this.visible = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.visible.setValue(Boolean.FALSE);
        // The callback receives FALSE here; ConfirmAction runs the same three steps but passes
        // TRUE.
        this.callback.invoke(Boolean.FALSE);
        this.viewModel.onPermissionScreenDenied();
        return Unit.INSTANCE;
    }
}
