package app.delivery4;

import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Has no captured state; each call just redraws the divider with flags 1.
 */
public final class EmptyContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        PeltaTixScreens.divider(composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
