package app.ui.lambdas;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 and marks the PopUpToBuilder it receives as inclusive, so the popUpTo
 * destination is popped as well, then returns Unit.
 */
public final class MarkReadAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((PopUpToBuilder) obj).setInclusive(true);
        return Unit.INSTANCE;
    }
}
