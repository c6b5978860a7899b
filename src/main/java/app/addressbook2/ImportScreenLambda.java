/*
 * Restart block for ImportScreen that, unlike the constant-flag siblings, keeps the changed and
 * defaults masks its caller gave it. Each run forwards the seven captured arguments, the new
 * Composer, the changed mask with its low bit set, and the defaults mask untouched. The restarted
 * call therefore sees the same choice of default parameters as the first one.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;
import app.addressbook4.AddressEditViewModel;
import app.globalization.GlobalizationEvent;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ImportScreenLambda implements Function2 {
    public final NavBackStackEntry backStackEntry;
    public final AddressEditViewModel viewModel;
    public final Function3 content;
    public final AddressBookFormState addressBookFormState;
    public final ProfileUiState profileUiState;
    public final NavController navController;
    public final int changed;
    public final int defaults;
    public final GlobalizationEvent globalizationEvent;

    public ImportScreenLambda(NavController navController, ProfileUiState profileUiState, AddressBookFormState addressBookFormState, Function3 content, AddressEditViewModel addressEditViewModel, NavBackStackEntry navBackStackEntry, GlobalizationEvent globalizationEvent, int changed, int defaults) {
        this.navController = navController;
        this.profileUiState = profileUiState;
        this.addressBookFormState = addressBookFormState;
        this.content = content;
        this.viewModel = addressEditViewModel;
        this.backStackEntry = navBackStackEntry;
        this.globalizationEvent = globalizationEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Or-ing in 1 sets the force bit without clearing others, so a stored changed of 6 becomes
        // 7 and one of 7 stays 7. defaults is passed as-is because it records which optional
        // arguments were omitted, and altering it would make the callee substitute different
        // defaults.
        AddressBookScreenKt2.ImportScreen(this.navController, this.profileUiState, this.addressBookFormState, this.content, this.viewModel, this.backStackEntry, this.globalizationEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
