/*
 * Replays ContactList with the captured modifier, item list, LazyListState, position map,
 * NavHostController, view model and string, using the Composer passed to invoke. The constructor
 * stores the list and map references exactly as given and makes no copies here. A changed mask
 * derived from the stored flags goes with every call.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyListLambda implements Function2 {

    public final Modifier modifier;

    public final List items;

    public final LazyListState listState;

    public final Map positions;

    public final NavHostController navController;

    public final AddressBookViewModel viewModel;

    public final String text;

    /**
     * Holds the caller's changed bits, kept across replays; 8 becomes 9 when ORed with 1.
     */
    public final int flags;

    public LazyListLambda(Modifier modifier, List list, LazyListState lazyListState, Map map, NavHostController navController, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.modifier = modifier;
        this.items = list;
        this.listState = lazyListState;
        this.positions = map;
        this.navController = navController;
        this.viewModel = addressBookViewModel;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; the Integer is unboxed and discarded, and a null there throws
        // before ContactList runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's flags are ORed with 1, so even flags 0 yields RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressBookContentsKt.ContactList(this.modifier, this.items, this.listState, this.positions, this.navController, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
