package app.delivery4;

import F0.U0_2;

import W2.m;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays topBar with the captured model and label. The flags from the constructor are not stored,
 * so the constant 1 is always used.
 */
public final class TitledModelContent implements Function2 {
    public final String $label;
    public final m $onBackClick;

    public TitledModelContent(m onBackClick, String label, int flags) {
        this.$onBackClick = onBackClick;
        this.$label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        PeltaTixScreens.topBar(this.$onBackClick, this.$label, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
