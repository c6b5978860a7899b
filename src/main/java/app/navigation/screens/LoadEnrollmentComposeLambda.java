/*
 * Replays one of two composables when Compose invokes it with a Composer. The PellaRelState
 * constructor sets x to 0 and reruns PaymentScreen. The ReviewAndPayEvent constructor sets x to 1
 * and reruns showSignatureSection. Both share the NavHostController and Function3 fields, while
 * model and first are Object and are cast back according to x in invoke.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.payment.shipping.ReviewAndPayEvent;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.ReviewAndPaySections;
import app.spa.CountrySelectionViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import pellarel.PellaRelState;

public final class LoadEnrollmentComposeLambda implements Function2 {
    public final Function3 action;
    public final Object first;
    public final Object model;
    public final NavHostController navController;
    // Selects which composable this lambda calls.
    public final int x;

    /**
     * The argument types select this form: an event and a user state make invoke take its default
     * branch.
     */
    public LoadEnrollmentComposeLambda(int i, NavHostController navController2, Function3 function3, ReviewAndPayEvent reviewAndPayEvent, ReviewAndPayInitialUserState reviewAndPayInitialUserState) {
        this.x = 1;
        this.model = reviewAndPayInitialUserState;
        this.first = reviewAndPayEvent;
        this.navController = navController2;
        this.action = function3;
    }

    /**
     * This is the PellaRelState form: x is 0, so invoke calls PaymentScreen.
     */
    public LoadEnrollmentComposeLambda(PellaRelState pellaRelState, NavHostController navController2, Function3 function3, CountrySelectionViewModel countrySelectionViewModel, int i) {
        this.x = 0;
        this.model = pellaRelState;
        this.navController = navController2;
        this.action = function3;
        this.first = countrySelectionViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p02 = (Composer) p0;
        ((Number) p1).intValue();
        // With x at 0, model holds PellaRelState and first holds the view model. Otherwise
        // model holds the initial user state and first holds the event.
        switch (this.x) {
            case 0:
                // Neither branch uses caller flags; both pass 1, the force bit alone, through
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentScreens.PaymentScreen((PellaRelState) this.model, this.navController, this.action, (CountrySelectionViewModel) this.first, p02, changedFlags);
                break;
            default:
                // showSignatureSection takes the flags first and the model last, a different order
                // from PaymentScreen.
                ReviewAndPaySections.showSignatureSection(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, p02, this.action, (ReviewAndPayEvent) this.first, (ReviewAndPayInitialUserState) this.model);
                break;
        }
        return Unit.INSTANCE;
    }
}
