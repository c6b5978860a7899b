package app.home;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 returns Unit; any other variant reads LocalSaveableStateRegistry and returns null.
 */
public final class UnitOrNullFunction implements Function0 {
    public final int variant;

    public UnitOrNullFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // LocalSaveableStateRegistry is read, which loads the registry class, but its value
                // is not used.
                SaveableStateRegistryKt.getLocalSaveableStateRegistry();
                // Callers of a non-zero variant must accept a null result.
                return null;
        }
    }
}
