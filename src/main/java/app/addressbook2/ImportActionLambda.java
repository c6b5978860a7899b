/*
 * Click callback that forwards the navigator, profile state and a Compose mutable state to the
 * address book's back-click handler, then returns Unit.
 */
package app.addressbook2;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.addressbook.ui.ProfileUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImportActionLambda implements Function0 {
    public final NavHostController navigator;
    public final ProfileUiState viewModel;
    /**
     * Compose state handed through unchanged to handleBackClick; this class only holds it.
     */
    public final MutableState state;

    public ImportActionLambda(NavHostController arg2, ProfileUiState param2, MutableState param3) {
        this.navigator = arg2;
        this.viewModel = param2;
        this.state = param3;
    }

    public final Object invoke() {
        AddressBookScreenKt.handleBackClick(this.navigator, this.viewModel, this.state);
        return Unit.INSTANCE;
    }
}
