/*
 * Packs the edit-address state, an Android Context, a content function, a nav controller, the
 * onboarding view model, preferences and an address state. A later call with a Composer and an
 * Integer lets showEditAddressState draw from them.
 */
package app.login3;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.address2.AddressState;
import app.editaddress.EditAddressState2;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import onboarding4.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StateContentScreen implements Function2 {
    public final EditAddressState2 editAddressState;
    public final Context context;
    public final Function3 content;
    public final NavHostController navController;
    public final OnboardingViewModel viewModel;
    public final PreferencesDataModel preferences;
    public final AddressState addressState;

    /**
     * The trailing int parameter is not stored; the mask used later is fixed rather than taken
     * from it.
     */
    public StateContentScreen(EditAddressState2 editAddressState2, Context context, Function3 function3, NavHostController navController2, OnboardingViewModel onboardingViewModel, PreferencesDataModel preferencesDataModel, AddressState addressState, int i) {
        this.editAddressState = editAddressState2;
        this.context = context;
        this.content = function3;
        this.navController = navController2;
        this.viewModel = onboardingViewModel;
        this.preferences = preferencesDataModel;
        this.addressState = addressState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The seven stored values pass in constructor order, followed by the Composer and
        // updateChangedFlags(1); the received Integer only has to be a non-null Integer.
        EditAddressScreensKt.showEditAddressState(this.editAddressState, this.context, this.content, this.navController, this.viewModel, this.preferences, this.addressState, composer, flags);
        return Unit.INSTANCE;
    }
}
