/*
 * Carries the membership state, an Android Context, a content function, the onboarding view model,
 * a nav controller and preferences, so that a later call with a Composer and an Integer can draw
 * the membership update state.
 */
package app.login3;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import enrollment2.CompleteMembershipState;

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import onboarding4.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModelContentScreen implements Function2 {
    public final CompleteMembershipState membershipState;
    public final Context context;
    public final Function3 content;
    public final OnboardingViewModel viewModel;
    public final NavHostController navController;
    public final PreferencesDataModel preferences;

    public ModelContentScreen(CompleteMembershipState completeMembershipState, Context context, Function3 function3, OnboardingViewModel onboardingViewModel, NavHostController navController2, PreferencesDataModel preferencesDataModel, int i) {
        this.membershipState = completeMembershipState;
        this.context = context;
        this.content = function3;
        this.viewModel = onboardingViewModel;
        this.navController = navController2;
        this.preferences = preferencesDataModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go to showMembershipUpdateState in constructor order, then the Composer and a
        // mask of updateChangedFlags(1). Neither the received Integer nor the constructor's
        // trailing int plays any part, so a caller's change mask is not carried through.
        EditAddressScreensKt.showMembershipUpdateState(this.membershipState, this.context, this.content, this.viewModel, this.navController, this.preferences, composer, flags);
        return Unit.INSTANCE;
    }
}
