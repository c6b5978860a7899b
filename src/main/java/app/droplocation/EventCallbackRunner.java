/*
 * A zero-argument action that feeds a wrapped callback according to kind. Kind 0 passes
 * Boolean.FALSE, kind 1 sends a claim navigation event for the OtherAddress step, and any other
 * kind calls the callback with no argument.
 */
package app.droplocation;

import com.galberio.mobile.android.claims.createclaim.model.ClaimStep;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventCallbackRunner implements Function0 {
    public final int kind;
    /**
     * Must be a Function1 for kinds 0 and 1 and a Function0 for any other kind, or the cast in
     * invoke throws.
     */
    public final Function callback;

    public EventCallbackRunner(Function callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) callback).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1) callback).invoke(new CreateClaimEvent.NavigateToStep(ClaimStep.OtherAddress));
                return Unit.INSTANCE;
            }
            default: {
                ((Function0) callback).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
