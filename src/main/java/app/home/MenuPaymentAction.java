/*
 * Click handler with two modes, set by the constructor that built it. Kind 0 passes the banner
 * features held in state to onSelect. Kind 1 sets state to false and then reports
 * MENU_EDIT_PAYMENT to onSelect.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuPaymentAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final MutableState state;

    /**
     * The two constructors differ only in parameter order, so the one a call site picks decides
     * the mode.
     */
    public MenuPaymentAction(Function1 function1, MutableState mutableState) {
        this.kind = 0;
        this.onSelect = function1;
        this.state = mutableState;
    }

    public MenuPaymentAction(MutableState mutableState, Function1 afterTreatment) {
        this.kind = 1;
        this.state = mutableState;
        this.onSelect = afterTreatment;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 1 are ever stored, so the default branch handles kind 0.
        switch (this.kind) {
            default: {
                Function1 function1 = this.onSelect;
                MutableState mutableState = this.state;
                WhatsNewBannerFeatures whatsNewBannerFeatures = (WhatsNewBannerFeatures)mutableState.getValue();
                function1.invoke(whatsNewBannerFeatures);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        MutableState mutableState = this.state;
        Boolean hidden = Boolean.FALSE;
        mutableState.setValue(hidden);
        Function1 function1 = this.onSelect;
        MenuAction menuAction = MenuAction.MENU_EDIT_PAYMENT;
        function1.invoke(menuAction);
        return Unit.INSTANCE;
    }
}
