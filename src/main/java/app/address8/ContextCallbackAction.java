/*
 * Binds a back action to a view model, a Context and a NavHostController: invoking it calls
 * AddressBookContentsKt.handleBackNavigation with those three values and returns Unit. It does the
 * same work as variant 0 of DispatchAction, but with typed fields instead of casts.
 */
package app.address8;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextCallbackAction implements Function0 {

    public final AddressBookViewModel viewModel;

    public final Context context;

    public final NavHostController navController;

    public ContextCallbackAction(AddressBookViewModel addressBookViewModel, Context context, NavHostController navController) {
        this.viewModel = addressBookViewModel;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        NavHostController navController = this.navController;
        AddressBookContentsKt.handleBackNavigation(this.viewModel, context, navController);
        return Unit.INSTANCE;
    }
}
