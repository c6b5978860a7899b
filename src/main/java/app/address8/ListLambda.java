package app.address8;

import F0.U0_2;

import W2.c0_2;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for AddressListSection that captures the list and its collaborators.
 */
public final class ListLambda implements Function2 {

    public final List items;

    public final c0_2 navController;

    public final AddressBookViewModel viewModel;

    public final String text;

    /**
     * The trailing int is not kept; replays always use U0_2.a(1).
     */
    public ListLambda(List list, c0_2 navController, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.items = list;
        this.navController = navController;
        this.viewModel = addressBookViewModel;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = U0_2.a(1);
        AddressBookContentsKt.AddressListSection(this.items, this.navController, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
