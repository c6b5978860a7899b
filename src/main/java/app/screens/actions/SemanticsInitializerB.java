/*
 * Semantics callback identical in body to SemanticsInitializer. It forwards the receiver three
 * times, with two string literals, to ScreenGuardKt.assertScreenState and returns Unit.
 */
package app.screens.actions;

import claims.details.ui.ScreenGuardKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsInitializerB implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) p0;
        ScreenGuardKt.assertScreenState($this$semantics, "$this$semantics", $this$semantics, "", $this$semantics);
        return Unit.INSTANCE;
    }
}
