/*
 * Click callback that starts the import by handing the NavController, the profile state and a
 * MutableState to AddressBookScreenKt.startImport, then returns Unit.
 */
package app.addressbook2;

import app.addressbook.ui.ProfileUiState;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImportStartAction implements Function0 {
    public final NavController navController;
    public final ProfileUiState profileUiState;
    public final MutableState state;

    public ImportStartAction(NavController navController, ProfileUiState profileUiState, MutableState mutableState2) {
        this.navController = navController;
        this.profileUiState = profileUiState;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        ProfileUiState profileUiState = this.profileUiState;
        MutableState mutableState2 = this.state;
        // The same MutableState instance is passed on every tap, so any write startImport makes to
        // it reaches every reader of that state.
        AddressBookScreenKt.startImport(this.navController, profileUiState, mutableState2);
        return Unit.INSTANCE;
    }
}
