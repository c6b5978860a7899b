/*
 * Calls the wrapped Function0 and then returns Unit, dropping the wrapped result. The kind stored
 * at construction selects between two branches that run identical code, so any value behaves
 * alike.
 */
package app.screens.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingCallback implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingCallback(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
