/*
 * Kind 0 yields Unit.INSTANCE. Any other kind creates and returns a new SessionHolder on every
 * call, so each caller gets a fresh instance.
 */
package app.garbetor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.AppSessionHolder;

public final class SwitchableProvider implements Function0 {

    public final int kind;

    public SwitchableProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new SessionHolder();
        }
    }
}
