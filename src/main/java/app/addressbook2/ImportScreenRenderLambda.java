/*
 * Restart block for AddressBookScreenKt.ImportScreenContent. It takes five of ImportScreenLambda's
 * inputs, without the edit view model and globalization event, and replays them with the stored
 * changed and defaults masks.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ImportScreenRenderLambda implements Function2 {
    public final NavBackStackEntry backStackEntry;
    public final Function3 content;
    public final AddressBookFormState addressBookFormState;
    public final ProfileUiState profileUiState;
    public final NavController navController;
    public final int changed;
    public final int defaults;

    public ImportScreenRenderLambda(NavController navController, ProfileUiState profileUiState, AddressBookFormState addressBookFormState, Function3 content, NavBackStackEntry navBackStackEntry, int changed, int defaults) {
        this.navController = navController;
        this.profileUiState = profileUiState;
        this.addressBookFormState = addressBookFormState;
        this.content = content;
        this.backStackEntry = navBackStackEntry;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The same rule holds as in ImportScreenLambda: changed | 1 adds the force bit, so a
        // stored mask of 0 becomes 1. defaults passes through, so omitted parameters keep their
        // defaults on restart.
        AddressBookScreenKt.ImportScreenContent(this.navController, this.profileUiState, this.addressBookFormState, this.content, this.backStackEntry, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
