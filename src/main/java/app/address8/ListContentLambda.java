/*
 * Replays ContactsWithIndex with the captured item list, Function2 content, NavHostController,
 * view model and string. It passes on the Composer given to invoke and a changed mask derived from
 * the stored flags. The content function is forwarded untouched; this class never calls it itself.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {

    public final List items;

    public final Function2 content;

    public final NavHostController navController;

    public final AddressBookViewModel viewModel;

    public final String text;

    /**
     * Stored unchanged from the constructor; the OR with 1 happens only at replay, so the field
     * itself may be even.
     */
    public final int flags;

    public ListContentLambda(List list, Function2 function2, NavHostController navController, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.items = list;
        this.content = function2;
        this.navController = navController;
        this.viewModel = addressBookViewModel;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's flags are preserved and bit 1 is forced on; for example, flags 6 becomes 7
        // before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressBookContentsKt.ContactsWithIndex(this.items, this.content, this.navController, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
