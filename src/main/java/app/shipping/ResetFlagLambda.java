/*
 * Action chosen by kind: kind 0 does nothing, and any other kind sets the shared
 * AppConfig.sessionFlag state to false.
 */
package app.shipping;

import app.support.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagLambda implements Function0 {
    public final int kind;

    public ResetFlagLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
            return Unit.INSTANCE;
            }
            default: {
            AppConfig.sessionFlag.setValue(false);
            return Unit.INSTANCE;
            }
        }
    }
}
