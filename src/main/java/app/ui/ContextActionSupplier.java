/*
 * Runs one of two actions on a stored target, picked by kind: 0 calls the target as a Function0,
 * and any other value passes it as a Context to ReAcceptUtaScreens.openUtaPdf.
 */
package app.ui;

import android.content.Context;

import app.terms.ReAcceptUtaScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionSupplier implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, a Function0 for 0 and a Context otherwise, or invoke
     * throws ClassCastException.
     */
    public final Object target;

    public ContextActionSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ReAcceptUtaScreens.openUtaPdf((Context) this.target);
                return Unit.INSTANCE;
        }
    }
}
