/*
 * A supplier that does nothing and returns Unit.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
