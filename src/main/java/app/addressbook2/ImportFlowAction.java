/*
 * Callback that starts a StringAppender coroutine in the given scope with the profile state, form
 * state and navigator, then returns Unit at once without waiting for it.
 */
package app.addressbook2;

import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImportFlowAction implements Function0 {
    public final CoroutineScope scope;
    public final ProfileUiState viewModel;
    public final AddressBookFormState addressType;
    public final NavHostController navigator;

    public ImportFlowAction(CoroutineScope scope, ProfileUiState viewModel, AddressBookFormState addressType, NavHostController navigator) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.addressType = addressType;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // All real work happens inside the launched coroutine, so a caller sees no effect of this
        // call until the scope runs it.
        StringAppender appender = new StringAppender(viewModel, addressType, navigator, null);
        CoroutineLauncher.launch(scope, null, null, appender, 3);
        return Unit.INSTANCE;
    }
}
