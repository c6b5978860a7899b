/*
 * Adapts a two-argument callback to set a payment view model's title resource id from the first
 * argument and ignore the second.
 */
package callbacks;

import app.claims2.WelviNixPaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntCallback implements Function2 {
    public final WelviNixPaymentViewModel handler;

    public IntCallback(final WelviNixPaymentViewModel handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int intValue = (int)o;
        this.handler.setTitleResId(intValue);
        return Unit.INSTANCE;
    }
}
