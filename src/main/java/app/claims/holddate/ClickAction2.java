/*
 * Forwards a click to the wrapped onClick and returns Kotlin's Unit; a null onClick makes invoke
 * throw NullPointerException.
 */
package app.claims.holddate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction2 implements Function0 {

    public final Function0 onClick;

    public ClickAction2(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
