/*
 * Invokes a stored Kotlin function chosen by kind. Kinds 0 and 1 treat it as a no-argument
 * function, and any other kind treats it as a one-argument function and passes it a fixed
 * CreateClaimEvent.
 */
package app.compose.callbacks;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function callback;

    /**
     * The caller must pass a Function whose arity matches kind, because invoke casts it without
     * checking.
     */
    public CallbackInvoker(Function function, int i) {
        this.kind = i;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ((Function0) this.callback).invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((Function0) this.callback).invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Function1) this.callback).invoke(CreateClaimEvent.AddressPhoneNumberBlurred.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
