/*
 * Binds the parts of the edit-address screen (a nav controller, the onboarding view model, a
 * content function, preferences, an address state and an account user event) along with a change
 * mask, so that invoking it with a Composer and an Integer draws that screen.
 */
package app.login3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.account.AccountUserEvent;
import app.address2.AddressState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import onboarding4.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigatorContentScreenB implements Function2 {
    public final NavHostController navController;
    public final OnboardingViewModel viewModel;
    public final Function3 content;
    public final PreferencesDataModel preferences;
    public final AddressState addressState;
    public final AccountUserEvent accountUserEvent;
    /**
     * Change mask captured at construction; it is the only source for the flags passed down, since
     * the received Integer is only cast.
     */
    public final int changed;

    public NavigatorContentScreenB(NavHostController navController2, OnboardingViewModel onboardingViewModel, Function3 function3, PreferencesDataModel preferencesDataModel, AddressState addressState, AccountUserEvent accountUserEvent, int i) {
        this.navController = navController2;
        this.viewModel = onboardingViewModel;
        this.content = function3;
        this.preferences = preferencesDataModel;
        this.addressState = addressState;
        this.accountUserEvent = accountUserEvent;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 keeps the caller's bits and sets the lowest one before updateChangedFlags;
        // for example, 2 becomes 3.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditAddressScreensKt.editAddressScreen(this.navController, this.viewModel, this.content, this.preferences, this.addressState, this.accountUserEvent, composer, flags);
        return Unit.INSTANCE;
    }
}
