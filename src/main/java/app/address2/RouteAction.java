package app.address2;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action whose result depends on the selector given at construction.
 */
public final class RouteAction implements Function0 {
    public final int selector;

    public RouteAction(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            // Selectors 0 and 2, like any other unlisted value, return Unit.
            case 0:
                return Unit.INSTANCE;
            // Only selector 1 returns something other than Unit: a new mutable int state built with 0 on every
            // call.
            case 1:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
