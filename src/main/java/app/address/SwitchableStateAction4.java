/*
 * Kind 1 yields a new MutableState holding an empty string with structural equality; kind 0 and
 * any other kind yield Unit.
 */
package app.address;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableStateAction4 implements Function0 {
    public final int kind;
    
    public SwitchableStateAction4(int id) {
        this.kind = id;
    }

	    @Override
    public final Object invoke() {
		// Each call creates a separate state, so only the caller's stored instance keeps edits
		// between calls.
		switch (kind) { case 0: { return Unit.INSTANCE; } case 1: { return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()); } default: { return Unit.INSTANCE; } }
    }
}
