/*
 * A no-argument Kotlin callback whose body is empty; invoking it only returns Unit, so it can fill
 * a required handler slot without doing anything.
 */
package app.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLoginAction implements Function0<Unit> {
    public EmptyLoginAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
