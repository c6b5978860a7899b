/*
 * Restart block for ImportRoute, which is given the edit view model and the NavController along
 * with the Composer from invoke.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportRouteLambda implements Function2 {
    public final NavController navController;
    public final AddressEditViewModel viewModel;

    public ImportRouteLambda(AddressEditViewModel addressEditViewModel, NavController navController, int changed) {
        this.viewModel = addressEditViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The view model goes first and the controller second, matching the constructor; the
        // fields are declared in the reverse order, which has no effect on the call.
        AddressBookScreenKt2.ImportRoute(this.viewModel, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
