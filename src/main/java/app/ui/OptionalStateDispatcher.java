package app.ui;

import androidx.compose.foundation.text.TextLinkScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument provider. kind chooses between running a callback and reading a state.
 */
public final class OptionalStateDispatcher implements Function0 {
    public final /* synthetic */ int kind;
    // Captured callback / target.
    public final /* synthetic */ Object holder;

    public OptionalStateDispatcher(Object target, int kind) { this.kind = kind; this.holder = target; }

    /**
     * Any kind other than 0 returns a boolean: false when the link scope is null, otherwise the
     * result of its shouldMeasureLinks check.
     */
    @Override
    public final Object invoke() { switch (kind) { case 0: { ((Function0) this.holder).invoke(); return Unit.INSTANCE; } default: { TextLinkScope state = (TextLinkScope) this.holder; return state != null ? ((Boolean) state.getShouldMeasureLinks().invoke()).booleanValue() : false; } } }
}
