/*
 * Replays ContactsScreenContent with the captured item list, NavHostController, view model and
 * string, using the Composer passed to invoke. The four references are final, so each replay of
 * one instance renders the same inputs.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {

    public final List items;

    public final NavHostController navController;

    public final AddressBookViewModel viewModel;

    public final String text;

    /**
     * The trailing int is not kept; replays always use RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public ListLambda(List list, NavHostController navController, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.items = list;
        this.navController = navController;
        this.viewModel = addressBookViewModel;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A Composer of another type throws ClassCastException, and a null second argument throws
        // NullPointerException at getClass.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookContentsKt.ContactsScreenContent(this.items, this.navController, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
