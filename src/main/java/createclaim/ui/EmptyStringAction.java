/*
 * When invoked, passes the empty string to the captured one-argument callback and returns Unit,
 * ignoring whatever that callback returns.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmptyStringAction implements Function0 {
    public final Function1 onResult;

    public EmptyStringAction(Function1 function1) {
        this.onResult = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onResult.invoke("");
        return Unit.INSTANCE;
    }
}
