package app.address8;

import F0.U0_2;

import W2.c0_2;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for AddressBookActions.
 */
public final class TextLambda implements Function2 {

    public final c0_2 navController;

    public final AddressBookViewModel viewModel;

    public final String text;

    public final int flags;

    public TextLambda(c0_2 navController, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.navController = navController;
        this.viewModel = addressBookViewModel;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's flags are ORed with 1 before conversion.
        int changed = U0_2.a(this.flags | 1);
        AddressBookContentsKt.AddressBookActions(this.navController, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
