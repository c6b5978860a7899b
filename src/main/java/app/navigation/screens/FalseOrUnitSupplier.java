/*
 * Mode 0 makes a new boolean state holder on every call; any other mode returns Unit and creates
 * nothing.
 */
package app.navigation.screens;

public final class FalseOrUnitSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public FalseOrUnitSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // state holder starting at false
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
