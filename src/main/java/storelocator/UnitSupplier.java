/*
 * Zero-argument callback that does nothing and returns Kotlin's Unit singleton.
 */
package storelocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
