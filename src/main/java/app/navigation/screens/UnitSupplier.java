/*
 * Returns Unit for every mode, so a call has no side effect; both switch branches are identical.
 */
package app.navigation.screens;

public final class UnitSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public UnitSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
