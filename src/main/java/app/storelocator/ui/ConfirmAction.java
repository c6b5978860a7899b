/*
 * On invoke, sets the visible state to false, passes true to the callback, and then calls
 * onPermissionScreenDenied on the view model.
 */
package app.storelocator.ui;

import app.melronix.viewmodel.StoreLocatorViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmAction implements Function0 {
    public final Function1 callback;
    public final StoreLocatorViewModel viewModel;
    public final MutableState visible;

    public ConfirmAction(Function1 function1, StoreLocatorViewModel storeLocatorViewModel, MutableState mutableState2) {
        this.callback = function1;
        this.viewModel = storeLocatorViewModel;
        this.visible = mutableState2;
    }

    @Override
    public final Object invoke() {
        this.visible.setValue(Boolean.FALSE);
        this.callback.invoke(Boolean.TRUE);
        // The view model receives onPermissionScreenDenied on this path as well as in
        // CloseSheetAction; only the callback value tells the two apart.
        this.viewModel.onPermissionScreenDenied();
        return Unit.INSTANCE;
    }
}
