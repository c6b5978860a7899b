/*
 * Opens the billing-address screen from the add/edit card flow. It first launches an analytics
 * coroutine in the given scope. It then stores the saved card's key under "card" in the current
 * back stack entry's SavedStateHandle. Finally it navigates to Destination.BillingAddressUI, built
 * from the model's addCardFrom and countryCode.
 */
package app.payment.card;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.ui.text.AddEditCardUserState;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BillingAddressNavigateAction implements Function0 {
    public final CoroutineScope scope;
    public final AddEditCardUserState model;
    public final NavHostController controller;

    public BillingAddressNavigateAction(CoroutineScope scope, AddEditCardUserState model, NavHostController controller) {
        this.scope = scope;
        this.model = model;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new AddBillingAddressAnalytics(this.model), 3);
        NavHostController navController2 = this.controller;
        NavBackStackEntry currentBackStackEntry = navController2.getCurrentBackStackEntry();
        SavedStateHandle savedStateHandle;
        // The key is written to the entry that is current before navigate runs. If there is no
        // current entry or no handle, the write is skipped and navigation still happens.
        if (!(currentBackStackEntry == null || (savedStateHandle = currentBackStackEntry.getSavedStateHandle()) == null)) {
            savedStateHandle.set("card", this.model.getSavedCardModel().getKey());
        }
        navController2.navigate(new Destination.BillingAddressUI(8, this.model.addCardFrom, this.model.countryCode));
        return Unit.INSTANCE;
    }
}
