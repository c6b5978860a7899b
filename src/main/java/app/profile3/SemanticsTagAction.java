/*
 * Semantics block that, given a SemanticsPropertyReceiver, passes it three times to
 * assertScreenState along with the stored test tag and a fixed receiver-name string.
 */
package app.profile3;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsTagAction implements Function1 {
    public final String testTag;

    public SemanticsTagAction(String testTag) {
        this.testTag = testTag;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a SemanticsPropertyReceiver throws ClassCastException.
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        ScreenGuardKt.assertScreenState(semantics, "$this$semantics", semantics, this.testTag, semantics);
        return Unit.INSTANCE;
    }
}
