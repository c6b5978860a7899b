/*
 * A zero-argument action with two behaviours, picked by $r8$classId. Id 0 hides the held view
 * model's address prompt and clears the static add-address promo flag. Any other id calls the held
 * one-argument callback with false.
 */
package app.home;

import app.account3.HomeViewModel;
import app.support.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetOrCallbackAction implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public ResetOrCallbackAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        Function1 function1;
        Boolean bool;
        switch (this.$r8$classId) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.f$0;
                Unit unit = Unit.INSTANCE;
                // The view model call hides the prompt now, and clearing the flag stops
                // AddAddressClickAction from tracking a later click.
                homeViewModel.setAddressPromptVisible(false);
                AppConfig.showAddAddressPromo = false;
                return unit;
            default:
                function1 = (Function1) this.f$0;
                bool = Boolean.FALSE;
                break;
        }
        function1.invoke(bool);
        return Unit.INSTANCE;
    }
}
