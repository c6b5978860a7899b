/*
 * Replays AddressBookTopBar with the captured NavHostController and view model, passing on the
 * Composer it is invoked with and a fixed changed mask.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {

    public final NavHostController navController;

    public final AddressBookViewModel viewModel;

    /**
     * The int argument is dropped, so the mask is always RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public StateLambda(NavHostController navController, AddressBookViewModel addressBookViewModel, int i) {
        this.navController = navController;
        this.viewModel = addressBookViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast fails with ClassCastException for any other type, and a null second
        // argument fails at getClass; both happen before AddressBookTopBar runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookContentsKt.AddressBookTopBar(this.navController, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
