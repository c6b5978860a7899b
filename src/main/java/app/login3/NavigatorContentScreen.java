/*
 * Stores what the enrollment-choice handler takes (a nav controller, a list of items, the
 * onboarding view model, two strings and a change mask) and passes them on when invoked with a
 * Composer and an Integer.
 */
package app.login3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import onboarding4.OnboardingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorContentScreen implements Function2 {
    public final NavHostController navController;
    public final List items;
    public final OnboardingViewModel viewModel;
    public final String firstText;
    public final String secondText;
    public final int changed;

    public NavigatorContentScreen(NavHostController navController2, List list, OnboardingViewModel onboardingViewModel, String str, String str2, int i) {
        this.navController = navController2;
        this.items = list;
        this.viewModel = onboardingViewModel;
        this.firstText = str;
        this.secondText = str2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the stored mask, not the received Integer: it is ORed with 1 before
        // updateChangedFlags, so a stored 0 gives 1 and a stored 4 gives 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EditAddressScreensKt.handleEnrollmentChoice(this.navController, this.items, this.viewModel, this.firstText, this.secondText, composer, flags);
        return Unit.INSTANCE;
    }
}
