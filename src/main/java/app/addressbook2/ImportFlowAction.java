package app.addressbook2;

import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts StringAppender in the given scope with the view model, form state and navigator; invoking
 * returns at once.
 */
public final class ImportFlowAction implements Function0 {
    public final gs.I_2 scope;
    public final ProfileUiState viewModel;
    public final AddressBookFormState addressType;
    public final W2.c0_2 navigator;

    public ImportFlowAction(gs.I_2 scope, ProfileUiState viewModel, AddressBookFormState addressType, W2.c0_2 navigator) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.addressType = addressType;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        StringAppender appender = new StringAppender(viewModel, addressType, navigator, null);
        gs.h_2.b(scope, null, null, appender, 3);
        return Unit.a;
    }
}
