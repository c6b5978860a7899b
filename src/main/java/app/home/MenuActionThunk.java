/*
 * Menu click handler whose behaviour is chosen by kind, using two untyped fields. Kind 0 passes
 * the banner features held in state to callback. Kind 1 sets state to false and reports
 * MENU_EDIT_BILLING_ACCOUNT to callback. Any other kind calls
 * SavedCardListViewModel.setDeleteDialog with callback and state.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import ims.ProfileMakeDefaultHolder;
import app.payment.cards2.SavedCardListViewModel;
import app.support.MenuAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MenuActionThunk
implements Function0 {
    public final Object callback;
    public final int kind;
    public final Object state;

    public MenuActionThunk(int kind, Object callback, Object state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    /**
     * This convenience constructor is fixed to kind 1, so state must be a MutableState holding a
     * Boolean and callback must accept a MenuAction.
     */
    public MenuActionThunk(MutableState mutableState, Function1 afterTreatment) {
        this.kind = 1;
        this.state = mutableState;
        this.callback = afterTreatment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                SavedCardListViewModel.setDeleteDialog((SavedCardListViewModel)this.callback, (ProfileMakeDefaultHolder)this.state);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState = (MutableState)this.state;
                Function1 function1 = (Function1)this.callback;
                // State is cleared before the callback runs, so a callback that reads it sees
                // false.
                Boolean hidden = Boolean.FALSE;
                mutableState.setValue(hidden);
                MenuAction menuAction = MenuAction.MENU_EDIT_BILLING_ACCOUNT;
                function1.invoke(menuAction);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ((Function1)this.callback).invoke((WhatsNewBannerFeatures)((MutableState)this.state).getValue());
        return Unit.INSTANCE;
    }
}
