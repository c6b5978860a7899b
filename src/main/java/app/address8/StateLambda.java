package app.address8;

import F0.U0_2;

import W2.c0_2;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for AddressBookTopBar.
 */
public final class StateLambda implements Function2 {

    public final c0_2 navController;

    public final AddressBookViewModel viewModel;

    /**
     * The int argument is dropped, so the mask is always U0_2.a(1).
     */
    public StateLambda(c0_2 navController, AddressBookViewModel addressBookViewModel, int i) {
        this.navController = navController;
        this.viewModel = addressBookViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = U0_2.a(1);
        AddressBookContentsKt.AddressBookTopBar(this.navController, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
