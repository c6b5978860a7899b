/*
 * A no-argument callback that does nothing except return Unit when invoked.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 implements Function0<Unit> {

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
