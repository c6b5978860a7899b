/*
 * Holds the list, Boolean and callback that ShipmentsList takes, together with the flag mask it
 * was first given. Each invocation sets the lowest bit of that mask, runs it through
 * updateChangedFlags and forwards everything with the Composer.
 */
package app.ship.ui;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the shipments list: it re-runs TelroTraScreenKt.ShipmentsList with the
 * same captured arguments.
 */
public final class ArrayBooleanComposable implements Function2 {

    public final ArrayList items;
    /**
     * Boxed Boolean, so it can be null. It is passed through as is and never unboxed here.
     */
    public final Boolean flag;
    /**
     * Forwarded unchanged to ShipmentsList. It is never invoked here.
     */
    public final Function1 onChange;
    public final int flags;

    public ArrayBooleanComposable(ArrayList items, Boolean flag, Function1 onChange, int flags) {
        this.items = items;
        this.flag = flag;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // Because flags is final, the adjusted mask is the same on every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TelroTraScreenKt.ShipmentsList(this.items, this.flag, this.onChange, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
