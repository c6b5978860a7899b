/*
 * A no-argument callback that returns Unit and does nothing else, for every kind including kinds
 * not listed in the switch.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyResultAction implements Function0 {

    /**
     * Stored and switched on, but no value of it changes the result.
     */
    public final int kind;

    public EmptyResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
