/*
 * Semantics block that passes its SemanticsPropertyReceiver in three argument positions, together
 * with the captured tag and a fixed name literal, to ScreenGuardKt.assertScreenState.
 */
package app.shipping;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsLambda implements Function1 {
    public final String tag;

    public SemanticsLambda(String tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver scope = (SemanticsPropertyReceiver) obj;
        ScreenGuardKt.assertScreenState(scope, "$this$semantics", scope, tag, scope);
        return Unit.INSTANCE;
    }
}
