/*
 * Runs one of three zero-argument actions chosen by $switch_field, casting $callback to the type
 * that branch needs: 0 reads the selected country from the view model's load state, 1 invokes
 * $callback as a Function0, and any other value calls navigateUp on a NavHostController.
 */
package app.analytics.state;

import app.account.flows.LorleLioViewModel;
import app.lambda.CountryDropdownState;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileCallback implements Function0 {
    public final int $switch_field;
    public final Object $callback;

    public ProfileCallback(Object obj, int i) {
        this.$switch_field = i;
        this.$callback = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                // Returns the country itself rather than Unit; the cast fails if $callback is not
                // a LorleLioViewModel.
                return (GlobalCountry) ((CountryDropdownState) ((LorleLioViewModel) this.$callback).getLoadState().getValue()).getSelectedCountry().getValue();
            case 1:
                ((Function0) this.$callback).invoke();
                return Unit.INSTANCE;
            // Any code other than 0 or 1, negative ones included, lands here.
            default:
                ((NavHostController) this.$callback).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
