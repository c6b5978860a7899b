/*
 * Does nothing when called: every kind, 0 or any other, returns Unit without reading or changing
 * any state, so instances differ only in the kind they store.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Empty lambda helpers for Compose UI.
 */
public final class EmptyLambda implements Function0 {
    public final int kind;

    public EmptyLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
