/*
 * Zero-argument action whose behaviour is chosen by variant. Variant 0 sends an empty string to a
 * Function1, variant 1 sends an IntroSignerNameChanged event carrying an empty string, and any
 * other value calls a Function0; each returns Unit.
 */
package app.compose.lambdas;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackThunk implements Function0 {
    public final int variant;
    /**
     * Must be a Function1 for variants 0 and 1 and a Function0 otherwise, or invoke() throws
     * ClassCastException.
     */
    public final Function callback;

    public CallbackThunk(Function function, int i) {
        this.variant = i;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.callback).invoke("");
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.callback).invoke(new CreateClaimEvent.IntroSignerNameChanged(""));
                return Unit.INSTANCE;
            default:
                ((Function0) this.callback).invoke();
                return Unit.INSTANCE;
        }
    }
}
