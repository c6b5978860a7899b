/*
 * A Function0 that returns Unit for kinds 0 and 1. Any other kind returns a newly built Paddings,
 * so callers must expect either type from the same action.
 */
package app.verifyidentity.ui;

import app.ui.theme2.Paddings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyQuizAction implements Function0 {
    public final int kind;

    public EmptyQuizAction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                return Unit.INSTANCE;
            default:
                // A new Paddings is built on every call rather than shared between calls.
                return new Paddings();
        }
    }
}
