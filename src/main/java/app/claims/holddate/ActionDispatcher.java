/*
 * Bundles six zero-argument callbacks into one Function0. The variant passed to the constructor
 * decides which body invoke() runs and what type the single target object is cast to. Most
 * variants perform a side effect and return Unit, while variant 3 returns a Boolean.
 */
package app.claims.holddate;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import androidx.compose.foundation.text.selection.E0_2;
import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import app.account3.HomeViewModel;
import app.belnenia.AddAddressViewModel;
import app.hold.HoldErrorReporter;
import app.nav.TraceSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {

    // Selects which action body invoke() runs
    public final int variant;

    public final Object target;

    /**
     * The target must match the variant's cast in invoke(), because nothing is checked here; a
     * mismatch only fails with ClassCastException once the callback fires.
     */
    public ActionDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                NavHostController navController = (NavHostController) this.target;
                TraceSpan traceSpan = HoldErrorReporter.currentTrace;
                // The current trace span is finished only when one is held, and always before
                // navigating up.
                if (traceSpan != null) {
                    traceSpan.finish();
                }
                navController.navigateUp();
                return Unit.INSTANCE;
            }
            case 1: {
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                // Re-selects whichever bottom navigation item the copy state currently holds,
                // casting its value to String.
                homeViewModel.selectBottomNavItem((String) homeViewModel.bottomNavItemStateCopy.getValue());
                return Unit.INSTANCE;
            }
            case 2:
                ((AddAddressViewModel) this.target).navigateNext();
                return Unit.INSTANCE;
            case 3:
                // Returns the negation of the target's C field boxed as a Boolean rather than
                // Unit, so callers of this variant receive a value.
                return Boolean.valueOf(!((E0_2) this.target).C);
            case 4:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every variant other than 0 to 4 lands here, so those callers must pass a
            // FocusRequester.
            default:
                E_2.b((FocusRequester) this.target);
                return Unit.INSTANCE;
        }
    }
}
