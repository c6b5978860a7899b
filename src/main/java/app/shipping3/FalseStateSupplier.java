package app.shipping3;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * State factory supplier for Boolean false initial value
 */
public final class FalseStateSupplier implements Function0 
{
    /**
     * Each call creates a new state holding Boolean.FALSE; no instance is shared between calls.
     */
    @Override
    public final Object invoke() 
    {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
