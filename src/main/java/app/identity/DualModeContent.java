/*
 * Composable content lambda with two modes, chosen by whichever constructor built it. The
 * phone-number constructor sets variant 0 and renders the add-phone error handler. The
 * home/feature constructor sets variant 1 and renders the privacy and legal screen. Both modes
 * pass the same stored context and navigation controller, and both derive their flags from the
 * stored changed value.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.account3.HomeViewModel;
import app.login.ui3.PrivacyAndLegalKt;
import phoneverify.PhoneNumberViewModel;
import app.settings4.FeatureViewModel;
import phone.enrollment.AddPhoneNumberState;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualModeContent implements Function2 {

    // Selects which composable is rendered in invoke(); set by the constructor used
    public final int variant;

    /**
     * Holds an AddPhoneNumberState in variant 0 and a HomeViewModel in variant 1; viewModel
     * likewise holds a PhoneNumberViewModel or a FeatureViewModel.
     */
    public final Object state;

    public final Context context;

    public final ViewModel viewModel;

    public final NavHostController navController;

    /**
     * Caller-supplied change flags, OR-ed with 1 before each call; for example 4 becomes 5, and 1
     * stays 1.
     */
    public final int changed;

    public DualModeContent(AddPhoneNumberState addPhoneNumberState, Context context, PhoneNumberViewModel phoneNumberViewModel, NavHostController navController2, int i) {
        this.variant = 0;
        this.state = addPhoneNumberState;
        this.context = context;
        this.viewModel = phoneNumberViewModel;
        this.navController = navController2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                AddPhoneNumberState addPhoneNumberState = (AddPhoneNumberState) this.state;
                PhoneNumberViewModel phoneNumberViewModel = (PhoneNumberViewModel) this.viewModel;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Context context = this.context;
                AddPhoneNumberScreenKt.HandleErrors(addPhoneNumberState, context, phoneNumberViewModel, this.navController, (Composer) obj, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel = (HomeViewModel) this.state;
                FeatureViewModel featureViewModel = (FeatureViewModel) this.viewModel;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Context context2 = this.context;
                PrivacyAndLegalKt.PrivacyAndLegalScreen(homeViewModel, featureViewModel, context2, this.navController, (Composer) obj, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public DualModeContent(HomeViewModel homeViewModel, FeatureViewModel featureViewModel, Context context, NavController navController, int i) {
        this.variant = 1;
        this.state = homeViewModel;
        this.viewModel = featureViewModel;
        this.context = context;
        // The NavController is cast at construction, so passing one that is not a
        // NavHostController throws ClassCastException here rather than at render time.
        this.navController = (NavHostController) navController;
        this.changed = i;
    }
}
