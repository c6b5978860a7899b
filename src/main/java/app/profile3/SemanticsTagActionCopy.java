/*
 * Semantics block that passes the received SemanticsPropertyReceiver, the stored test tag and a
 * fixed receiver-name string on to assertScreenState, with the receiver repeated in three
 * positions.
 */
package app.profile3;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsTagActionCopy implements Function1 {
    public final String testTag;

    public SemanticsTagActionCopy(String testTag) {
        this.testTag = testTag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails this cast with ClassCastException.
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        ScreenGuardKt.assertScreenState(semantics, "$this$semantics", semantics, this.testTag, semantics);
        return Unit.INSTANCE;
    }
}
