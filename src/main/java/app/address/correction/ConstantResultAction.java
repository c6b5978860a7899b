/*
 * Returns one of a few fixed results, chosen by the variant given at construction. Variants 0 and
 * 1 and any variant other than 2 return Unit.
 */
package app.address.correction;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultAction implements Function0 {
    public final int variant;

    public ConstantResultAction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Each call builds a new Compose state that starts at true and compares values
                // structurally, so no two calls share an instance.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
