/*
 * Adapts a two-argument Kotlin function to WelviNixSubmitter.onCheckedChange by unboxing an
 * Integer and a Boolean, then returns Unit.
 */
package app.actions;

import app.ui.callbacks.WelviNixSubmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanConsumer implements Function2 {
    public final WelviNixSubmitter owner;

    public BooleanConsumer(final WelviNixSubmitter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // An argument of another type throws ClassCastException, and a null argument throws on
        // unboxing, before onCheckedChange runs.
        final int intValue = (Integer) p0;
        final boolean booleanValue = (Boolean) p1;
        this.owner.onCheckedChange(intValue, booleanValue);
        return Unit.INSTANCE;
    }
}
