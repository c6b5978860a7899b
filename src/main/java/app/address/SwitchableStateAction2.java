/*
 * Kind 1 yields a new MutableState holding true with structural equality; kind 0 and any other
 * kind yield Unit.
 */
package app.address;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableStateAction2 implements Function0 {
    public final int kind;
    
    public SwitchableStateAction2(int id) {
        this.kind = id;
    }

	    @Override
    public final Object invoke() {
		// Only kind 1 gives a state object; each call makes a new one, so callers must keep it
		// themselves.
		switch (kind) { case 0: { return Unit.INSTANCE; } case 1: { return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy()); } default: { return Unit.INSTANCE; } }
    }
}
