package app.screens.actions;

import helpers.SemanticsHelpers;
import semantics.SemanticsScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics block that forwards the scope to the shared helper with an empty string value.
 */
public final class SemanticsInitializer implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        SemanticsScope $this$semantics = (SemanticsScope) p0;
        SemanticsHelpers.apply($this$semantics, "$this$semantics", $this$semantics, "", $this$semantics);
        return Unit.INSTANCE;
    }
}
