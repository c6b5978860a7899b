/*
 * Replays AddressBookScreen with the captured NavHostController, view model and string, passing on
 * the Composer it is invoked with and a mask built from the stored flags.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {

    public final NavHostController navController;

    public final AddressBookViewModel viewModel;

    public final String text;

    public final int flags;

    public TextLambda(NavHostController navController, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.navController = navController;
        this.viewModel = addressBookViewModel;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so flags 2 becomes 3 and an
        // odd value such as 5 is unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressBookContentsKt.AddressBookScreen(this.navController, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
