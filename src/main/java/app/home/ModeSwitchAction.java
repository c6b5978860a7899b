package app.home;

import app.fallback.FallbackValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback whose result depends only on the mode fixed at construction.
 */
public final class ModeSwitchAction implements Function0 {
    public final int mode;

    public ModeSwitchAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Mode 0 yields Unit; every other mode, negative ones included, yields
        // FallbackValue.DEFAULT.
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return FallbackValue.DEFAULT;
        }
    }
}
