/*
 * Supplies a value on demand: kind 0 yields Unit.INSTANCE and any other kind yields a new
 * DefaultValue.
 */
package createclaim.ui;

import defaults.DefaultValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    public final int kind;

    /**
     * The only constructor fixes kind at 0.
     */
    public DefaultProvider() {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new DefaultValue();
        }
    }
}
