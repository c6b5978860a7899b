package app.payment.card;

import app.state.StateFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State factory: variant 0 creates a mutable int state that starts at 0. Other variants return
 * Unit.
 */
public final class ProvidedValue implements Function0 {
    public final int $variant;

    public ProvidedValue(int variant) {
        this.$variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                return StateFactory.mutableStateOf(0);
            default:
                return Unit.INSTANCE;
        }
    }
}
