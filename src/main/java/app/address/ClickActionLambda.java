/*
 * Function0 whose kind picks one of five actions on its single target: run the address state's
 * street-two IME action, clear focus, run a plain callback, send ContinueClicked to an event
 * handler, or set a boolean state to false. Any kind of 4 or more takes the last branch, and every
 * branch returns Unit.
 */
package app.address;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.address2.AddressState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.MutableState;

public final class ClickActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public ClickActionLambda(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((AddressState)this.target).getOnStreetTwoImeActionClick().invoke();
                return Unit.INSTANCE;
            // clearFocus(true) forces focus to be cleared.
            case 1:
                ((FocusManager)this.target).clearFocus(true);
                return Unit.INSTANCE;
            case 2:
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            case 3:
                ((Function1)this.target).invoke(CreateClaimEvent.ContinueClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MutableState)this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
